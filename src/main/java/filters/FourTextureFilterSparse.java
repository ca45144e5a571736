/*
 * Draws the picture as texture-sheet quadrants chosen by luminance, with fewer bands than
 * FourTextureFilter. The brightest band becomes plain white, and the darkest band takes a texture
 * quadrant instead of black.
 */
package filters;

import android.content.Context;

public class FourTextureFilterSparse extends FourTextureFilterNoBlack {

	public FourTextureFilterSparse(Context context, int textureResId, int scaling) {
		super(context, textureResId, scaling);
	}

	@Override
	protected String getFragmentShader() {
		// Bands: gray above 0.65 gives white; above 0.40 gives the (0.5, 0) quadrant; above 0.20
		// the (0, 0.5) one; anything lower the (0.5, 0.5) one. The (0, 0) quadrant is never
		// sampled. Example: gray 0.3 samples (0, 0.5).
		return "precision highp float;\n" +
			      "uniform sampler2D u_Texture0;\n" +
			      "uniform sampler2D u_Texture1;\n" +
			      "uniform sampler2D u_Texture2;\n" +
			      "varying vec2 v_TexCoord;\n" +
			      "const float scaling ="+scaling+";\n" +
			      "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"+
			      "void main()\n" +
			      "{\n" +
			      "vec3 color;\n" +
			      "vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n" +
			      "float gray = dot(sample4, W);\n" +
			      "vec2 modi = mod(vec2(v_TexCoord.x, v_TexCoord.y), vec2(1.0/scaling))*scaling/2.0;\n"+
			      "if(gray > 0.65)\n" +
			      	 "color= vec3(1.0);\n" +
			      "else if (gray > 0.40)\n" +
			          "color= texture2D(u_Texture1, modi + vec2(0.5, 0.0)).rgb;\n" +
			      "else if (gray > 0.20)\n" +
			          "color= texture2D(u_Texture1, modi + vec2(0.0, 0.5)).rgb;\n" +
			      "else\n" +
			          "color= texture2D(u_Texture1, modi + vec2(0.5, 0.5)).rgb;\n" +
			      "gl_FragColor = vec4(color, 1.0);\n" +
			      "}\n";
	}
}
