/*
 * Makes the picture into a paper texture tiled scaling×scaling times, with the whole texture in
 * each tile, and darkens the paper by luminance. The shader's colour comes from the paper only,
 * scaled between 35% for black pixels and full brightness at gray 0.9 or above.
 */
package filters;

import android.content.Context;

public class FourTextureFilterMild extends LuminanceNoBlack {

	public FourTextureFilterMild(Context context, int paperRes, int scaling) {
		super(context, paperRes, scaling);
	}

	@Override
	protected String getFragmentShader() {
		// Example: gray 0.45 gives smoothstep(0, 0.9, 0.45) = 0.5, so soft = 0.35 + 0.65*0.5 =
		// 0.675 of the paper colour.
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
			      "vec3 paper = texture2D(u_Texture1, modi).rgb;\n" +
			      "float soft = mix(0.35, 1.0, smoothstep(0.0, 0.9, gray));\n" +
			      "color = paper * soft;\n" +
			      "gl_FragColor = vec4(color, 1.0);\n" +
			      "}\n";
	}
}
