/*
 * Maps each pixel's luminance to one of three flat colours. Grey below 0.25 gets the dark colour,
 * 0.25 up to 0.4 the medium colour, and the rest the light colour. Colours are kept as 0–255
 * floats in three arrays, uploaded as vec3 uniforms in passShaderValues and divided by 255 in the
 * shader. passShaderValues relies on the uniform locations looked up in initShaderHandles.
 */
package filters;

import android.opengl.GLES20;

import project.android.imageprocessing.filter.BasicFilter;

public class ThreeColorFilter extends BasicFilter {

	private float[] lightColour;
	private float[] mediumColour;
	private float[] darkColour;

	/**
	 * The default palette is given as 0–255 RGB values; the light colour is white.
	 */
	public ThreeColorFilter() {
		lightColour = new float[3];
		lightColour[0] = 255;
		lightColour[1] = 255;
		lightColour[2] = 255;

		mediumColour = new float[3];
		mediumColour[0] = 215;
		mediumColour[1] = 26;
		mediumColour[2] = 33;

		darkColour = new float[3];
		darkColour[0] = 1;
		darkColour[1] = 48;
		darkColour[2] = 76;

	}

	/**
	 * Stores the given arrays without copying, so the setters below write into the caller's
	 * arrays. Each array must hold at least three entries.
	 */
	public ThreeColorFilter(float[] l, float[] m, float[] d) {
		lightColour = l;
		mediumColour = m;
		darkColour = d;
	}

	private static final String UNIFORM_LIGHT_COLOUR = "u_LightColour";
	private static final String UNIFORM_MEDIUM_COLOUR = "u_MediumColour";
	private static final String UNIFORM_DARK_COLOUR = "u_DarkColour";

	private int lightColourHandle;
	private int mediumColourHandle;
	private int darkColourHandle;

	@Override
	protected void initShaderHandles() {
		super.initShaderHandles();
		lightColourHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_LIGHT_COLOUR);
		mediumColourHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_MEDIUM_COLOUR);
		darkColourHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_DARK_COLOUR);
	}

	@Override
	protected void passShaderValues() {
		super.passShaderValues();
		GLES20.glUniform3f(lightColourHandle, lightColour[0], lightColour[1], lightColour[2]);
		GLES20.glUniform3f(mediumColourHandle, mediumColour[0], mediumColour[1], mediumColour[2]);
		GLES20.glUniform3f(darkColourHandle, darkColour[0], darkColour[1], darkColour[2]);

	}

	/**
	 * Values are 0–255 per channel and take effect at the next passShaderValues call.
	 */
	public void setMedium(int red, int green, int blue) {
		this.mediumColour[0] = red;
		this.mediumColour[1] = green;
		this.mediumColour[2] = blue;
	}

	public void setLight(int red, int green, int blue) {
		this.lightColour[0] = red;
		this.lightColour[1] = green;
		this.lightColour[2] = blue;
	}

	public void setDark(int red, int green, int blue) {
		this.darkColour[0] = red;
		this.darkColour[1] = green;
		this.darkColour[2] = blue;
	}

	/**
	 * Returns the live array, so changes made by the caller also change what gets uploaded.
	 */
	public float[] getLightColour() {
		return this.lightColour;
	}

	public float[] getMediumColour() {
		return this.mediumColour;
	}

	public float[] getDarkColour() {
		return this.darkColour;
	}

	@Override
	protected String getFragmentShader() {
		// Example: a pixel with luminance 0.3 falls in the middle band. With the default palette
		// it becomes (215, 26, 33)/255, about (0.84, 0.10, 0.13).
		return "precision mediump float;\n"
				+ "uniform sampler2D u_Texture0;\n"
				+ "varying vec2 v_TexCoord;\n"
				+ "uniform vec3 u_LightColour;\n"
				+ "uniform vec3 u_MediumColour;\n"
				+ "uniform vec3 u_DarkColour;\n"
				+ "vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n"
				+ "void main(){\n" + "   vec3 color = texture2D(u_Texture0,v_TexCoord).rgb;\n"
				+ "   float gray = dot(color, luminanceWeighting);\n" + "   vec3 light = u_LightColour;\n"
				+ "   vec3 medium = u_MediumColour;\n" + "   vec3 dark = u_DarkColour;\n" +

				"if(gray < 0.25)\n" + "color = vec3(dark[0]/255., dark[1]/255., dark[2]/255.);\n"
				+ "else if(gray >= 0.25 && gray < 0.4)\n"
				+ "color = vec3(medium[0]/255., medium[1]/255., medium[2]/255.);\n"
				+ "else \n" + "color = vec3(light[0]/255., light[1]/255., light[2]/255.);\n"

				+ "gl_FragColor = vec4(color, 1.0);\n"
				+ "}\n";
	}

}
