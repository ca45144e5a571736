/*
 * Blends a tiled texture into the picture with an overlay, then keeps 40% of the original colour.
 * Tiles repeat the whole texture scaling×scaling times.
 */
package filters;

import android.content.Context;

public class TextureMixFilter extends LuminanceNoBlack {

	public TextureMixFilter(Context context, int textureResId, int scaling) {
		super(context, textureResId, scaling);
	}

	@Override
	protected String getFragmentShader() {
		// step picks the darkening product below 0.5 and the screen formula from 0.5 up, per
		// channel. Example: channel 0.25 with texture 0.8 gives low 0.4 and overlay 0.4, so the
		// result is 0.25 + 0.6*(0.4 - 0.25) = 0.34.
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
			      "vec2 modi = mod(vec2(v_TexCoord.x, v_TexCoord.y), vec2(1.0/scaling))*scaling;\n"+
			      "vec3 tex = texture2D(u_Texture1, modi).rgb;\n" +
			      "vec3 low = 2.0 * sample4 * tex;\n" +
			      "vec3 high = vec3(1.0) - 2.0 * (vec3(1.0) - sample4) * (vec3(1.0) - tex);\n" +
			      "vec3 overlay = mix(low, high, step(0.5, sample4));\n" +
			      "color = mix(sample4, overlay, 0.6);\n" +
			      "gl_FragColor = vec4(color, 1.0);\n" +
			      "}\n";
	}
}
