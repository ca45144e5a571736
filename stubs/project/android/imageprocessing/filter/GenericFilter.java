// Stand-in for the GPU image-processing library: a filter with a shader given at run time. See README.
package project.android.imageprocessing.filter;

public class GenericFilter extends BasicFilter {
    private String fragmentShader;

    public void setFragmentShader(String shader) {
        fragmentShader = shader;
    }

    @Override
    protected String getFragmentShader() {
        return fragmentShader;
    }
}
