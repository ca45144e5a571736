/*
 * Replaces the parent's fragment shader with a Sobel edge pass that draws dark lines on white,
 * like a pencil sketch. Each pixel reads the red channel of its eight neighbours one texel apart
 * and forms horizontal and vertical gradients. It maps their length through three ranges, then
 * inverts it into an opaque grey.
 */
package filters;

import project.android.imageprocessing.filter.processing.SobelEdgeDetectionFilter;

public class RangeSketchFilter extends SobelEdgeDetectionFilter {

	@Override
	protected String getFragmentShader() {
		// A magnitude below 0.15 becomes 0 (white), and one above 0.6 is held at 0.8 (grey 0.2).
		// In between, 1.4*mg-0.04 maps 0.3 to 0.38, so grey 0.62. This line gives 0.8 at 0.6, so
		// the top joins smoothly, but it gives 0.17 at 0.15, so faint edges jump straight from
		// white to that level.
		return "precision mediump float;\n"
				+ "uniform sampler2D u_Texture0;\n"
				+ "varying vec2 v_TexCoord;\n"
				+ "uniform float u_TexelWidth;\n"
				+ "uniform float u_TexelHeight;\n"
				+ "void main(){\n"
			    + "   vec2 up = vec2(0.0, u_TexelHeight);\n"
			    + "   vec2 right = vec2(u_TexelWidth, 0.0);\n"
			    + "   float bottomLeftIntensity = texture2D(u_Texture0, v_TexCoord - up - right).r;\n"
			    + "   float topRightIntensity = texture2D(u_Texture0, v_TexCoord + up + right).r;\n"
			    + "   float topLeftIntensity = texture2D(u_Texture0, v_TexCoord + up - right).r;\n"
			    + "   float bottomRightIntensity = texture2D(u_Texture0, v_TexCoord - up + right).r;\n"
			    + "   float leftIntensity = texture2D(u_Texture0, v_TexCoord - right).r;\n"
			    + "   float rightIntensity = texture2D(u_Texture0, v_TexCoord + right).r;\n"
			    + "   float bottomIntensity = texture2D(u_Texture0, v_TexCoord - up).r;\n"
			    + "   float topIntensity = texture2D(u_Texture0, v_TexCoord + up).r;\n"
			    + "   float h = -topLeftIntensity - 2.0 * topIntensity - topRightIntensity + bottomLeftIntensity + 2.0 * bottomIntensity + bottomRightIntensity;\n"
			    + "   float v = -bottomLeftIntensity - 2.0 * leftIntensity - topLeftIntensity + bottomRightIntensity + 2.0 * rightIntensity + topRightIntensity;\n"
			    + "   float mg = length(vec2(h, v));\n"
			    + "   if (mg < 0.15)\n"
			    + "       mg = 0.0;\n"
			    + "   else if (mg > 0.6)\n"
			    + "       mg = 0.8;\n"
			    + "   else\n"
			    + "       mg = 1.4 * mg - 0.04;\n"
			    + "   float mag = 1.0 - mg;\n"
			    + "   gl_FragColor = vec4(vec3(mag), 1.0);\n"
				+ "}\n";
	}

}
