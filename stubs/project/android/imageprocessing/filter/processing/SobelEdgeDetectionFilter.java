// Stand-in for the GPU image-processing library: passes the texel size its shader reads (no shader runs).
// See README.
package project.android.imageprocessing.filter.processing;

import android.opengl.GLES20;

import project.android.imageprocessing.filter.BasicFilter;

public class SobelEdgeDetectionFilter extends BasicFilter {
    private int texelWidthHandle;
    private int texelHeightHandle;

    @Override
    protected void initShaderHandles() {
        super.initShaderHandles();
        texelWidthHandle = GLES20.glGetUniformLocation(programHandle, "u_TexelWidth");
        texelHeightHandle = GLES20.glGetUniformLocation(programHandle, "u_TexelHeight");
    }

    @Override
    protected void passShaderValues() {
        super.passShaderValues();
        GLES20.glUniform1f(texelWidthHandle, 1.0f / getWidth());
        GLES20.glUniform1f(texelHeightHandle, 1.0f / getHeight());
    }
}
