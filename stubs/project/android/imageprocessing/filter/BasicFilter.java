// Stand-in for the GPU image-processing library: a filter's shader hooks are called as a GL renderer
// calls them (GLES20 does nothing here) and its input frame is handed on unchanged. See README.
package project.android.imageprocessing.filter;

import android.opengl.GLES20;

import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.output.GLTextureInputRenderer;

public class BasicFilter extends GLTextureOutputRenderer implements GLTextureInputRenderer {
    protected int programHandle;

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
        frame = source.getFrame();
        onDrawFrame(texture, newData);
    }

    protected void onDrawFrame(int texture, boolean newData) {
        if (programHandle == 0) {
            // Only a fragment shader is built; the real renderer also compiles a vertex shader.
            int shader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
            GLES20.glShaderSource(shader, getFragmentShader());
            GLES20.glCompileShader(shader);
            programHandle = GLES20.glCreateProgram();
            GLES20.glAttachShader(programHandle, shader);
            GLES20.glLinkProgram(programHandle);
            initShaderHandles();
        }
        GLES20.glUseProgram(programHandle);
        passShaderValues();
        passFrame(texture, newData);
    }

    protected String getFragmentShader() {
        return "precision mediump float;\n"
                + "uniform sampler2D u_Texture0;\n"
                + "varying vec2 v_TexCoord;\n"
                + "void main(){\n"
                + "   gl_FragColor = texture2D(u_Texture0, v_TexCoord);\n"
                + "}\n";
    }

    protected void initShaderHandles() {
    }

    protected void passShaderValues() {
    }

    public void destroy() {
        if (programHandle != 0) {
            GLES20.glDeleteProgram(programHandle);
            programHandle = 0;
        }
    }

    public void setParameter(String key, float value) {
    }

    public float getParameter(String key) {
        return 0;
    }
}
