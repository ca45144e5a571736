/*
 * Applies saturation, brightness and contrast to one input texture in a single fragment-shader
 * pass, in that order. setParameter converts slider-style values into shader values and
 * getParameter applies the inverse, while the plain setters store raw shader values.
 * initShaderHandles looks up the three uniforms and passShaderValues uploads the current fields,
 * so a changed field is used on the next pass.
 */
package filters;

import android.opengl.GLES20;

import effects.MyEffect;

import project.android.imageprocessing.filter.BasicFilter;

public class BasicAdjustmentsFilter extends BasicFilter {
    private static final String UNIFORM_SATURATION = "u_Saturation";
    private int saturationHandle;
    private static final String UNIFORM_CONTRAST = "u_Contrast";
    private int contrastHandle;
    private static final String UNIFORM_BRIGHTNESS = "u_Brightness";
    private int brightnessHandle;

    private float saturation;
    private float contrast;
    private float brightness;

    /**
     * Neutral shader values: no brightness offset and factors of 1.0, which getParameter reports
     * as 5, about 3.33 and 10.
     */
    public BasicAdjustmentsFilter() {
        brightness = 0.0f;
        contrast = 1.0f;
        saturation = 1.0f;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    protected void initShaderHandles() {
        // These names must match the uniforms declared in getFragmentShader; a mismatch yields
        // location -1, and GL silently ignores uploads to -1.
        super.initShaderHandles();
        saturationHandle = GLES20
                .glGetUniformLocation(programHandle, UNIFORM_SATURATION);
        contrastHandle = GLES20
                .glGetUniformLocation(programHandle, UNIFORM_CONTRAST);
        brightnessHandle = GLES20
                .glGetUniformLocation(programHandle, UNIFORM_BRIGHTNESS);
    }

    @Override
    protected void passShaderValues() {
        super.passShaderValues();
        GLES20.glUniform1f(saturationHandle, saturation);
        GLES20.glUniform1f(contrastHandle, contrast);
        GLES20.glUniform1f(brightnessHandle, brightness);
    }

    public void setSaturation(final float saturation) {
        this.saturation = saturation;
    }

    public void setContrast(final float contrast) {
        this.contrast = contrast;
    }

    public void setBrightness(final float brightness) {
        this.brightness = brightness;
    }

    /**
     * Sets a parameter for this filter
     *
     * @param name  Name of the parameter
     * @param value Value for the parameter considered
     * @see {@link MyEffect}
     */

    public void setParameter(String name, float value) {
        // A value of 0 gives -0.3, 5 gives 0.0 (no change) and 10 gives 0.3. Saturation 10 gives
        // factor 1.0, while 0 gives full greyscale.
        if (name.equals(MyEffect.BRIGHTNESS)) {
            this.brightness = ((value * 0.06f) - 0.3f);
        }
        if (name.equals(MyEffect.SATURATION)) {
            this.saturation = 0.1f * value;
        }
        if (name.equals(MyEffect.CONTRAST)) {
            // A value of 0 gives 0.5, about 3.33 gives 1.0 (unchanged) and 10 gives 2.0. Unknown
            // names leave every field untouched.
            this.contrast = (0.5f + (value * 0.15f));
        }
    }

    /**
     * Gets the parameter records
     *
     * @param name Name of the parameter
     * @return Value of the parameter
     */

    public float getParameter(String name) {
        if (name.equals(MyEffect.BRIGHTNESS)) {
            // Each branch inverts the matching formula in setParameter, so a set followed by a get
            // returns the same value up to float rounding; brightness 0.06 reads back as (0.06 +
            // 0.3) / 0.06 = 6. Unknown names return 0.
            return ((this.brightness + 0.3f) / (0.06f));
        } else if (name.equals(MyEffect.SATURATION)) {
            return ((this.saturation) / (0.1f));
        } else if (name.equals(MyEffect.CONTRAST)) {
            return ((this.contrast - 0.5f) / (0.15f));
        } else {
            return 0.0f;
        }
    }

    @Override
    protected String getFragmentShader() {
        // The greyscale mix is skipped when the factor is exactly 1.0, and factors above 1.0
        // extrapolate away from grey. Contrast then scales each channel's distance from 0.5 after
        // the brightness offset: a channel of 0.5 with brightness 0.2 and contrast 2.0 becomes
        // (0.7 - 0.5) * 2 + 0.5 = 0.9.
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform float u_Saturation;\n" +
                "uniform float u_Contrast;\n" +
                "uniform float u_Brightness;\n" +
                "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
                "varying vec2 v_TexCoord;\n" +
                "void main(){\n" +
                "  vec4 lutColor = texture2D(u_Texture0,v_TexCoord);\n" +
                "  if (u_Saturation != 1.0)\n" +
                "  {\n" +
                "   float luminance = dot(lutColor.rgb, luminanceWeighting);\n" +
                "   vec3 greyScaleColor = vec3(luminance);\n" +
                "   lutColor = vec4(mix(greyScaleColor, lutColor.rgb, u_Saturation), lutColor.a);\n" +
                "  }\n" +
                "  vec4 br = vec4(u_Brightness, u_Brightness, u_Brightness, 1);\n" +
                "  lutColor = lutColor + br;\n" +
                "  gl_FragColor = vec4(((lutColor.rgb - vec3(0.5)) * u_Contrast + vec3(0.5)), lutColor.a);\n" +
                "}\n";
    }
}
