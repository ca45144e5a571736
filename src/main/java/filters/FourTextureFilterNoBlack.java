/*
 * Turns a photo into a pattern rendering in which each pixel's luminance picks one of four
 * quadrants of a pattern bitmap, and that pattern is tiled across the image. The constructor takes
 * the pattern from the texture cache, or decodes and caches it, and keeps the scaling for the
 * shader. On each frame, newTextureReady keeps the incoming source at input location 0 and this
 * filter at location 1, uploads the pattern once, and passes both textures to the multi-input
 * base. destroy releases the uploaded texture.
 */
package filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.example.darshan.cartoonphotoeditor.utils.TextureCache;

import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.helper.ImageHelper;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class FourTextureFilterNoBlack extends MultiInputFilter {
	
	/**
	 * GL name of the uploaded pattern; 0 means not uploaded, which is the state both
	 * newTextureReady and destroy test.
	 */
	private int textureid;
	private Bitmap textureBitmap;
	String shader;
    float scaling;
	
	public FourTextureFilterNoBlack(Context context, int textureResId,int scaling) {
		super(2);
		BitmapFactory.Options options = new BitmapFactory.Options();
    	options.inScaled = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// The cache is keyed only by resource id, so a hit returns whatever bitmap was stored
		// under that id, and the decode options above apply only on a miss.
		textureBitmap = TextureCache.getCache().getBitmapFromMemCache(textureResId);
		if(textureBitmap == null)
	 	{
	        textureBitmap = BitmapFactory.decodeResource(context.getResources(),
	        		textureResId, options);
	        TextureCache.getCache().addBitmapToMemoryCache(textureResId, textureBitmap);
	 	}
		// Written into the shader as a float literal, so an int 4 appears there as 4.0.
		this.scaling = scaling;
	}
	
	@Override
	public void destroy() {
		super.destroy();
		if (textureid != 0) {
			GLES20.glDeleteTextures(1, new int[]{textureid}, 0);
			textureid = 0;
		}
	}
	
	@Override
	public void newTextureReady(int textureId, GLTextureOutputRenderer source, boolean isNew) {
		
		// Rebinding whenever fewer than two locations exist or the source has changed keeps the
		// photo at location 0 and this filter's pattern at location 1.
		if (filterLocations.size() < 2 || !source.equals(filterLocations.get(0))) {
			clearRegisteredFilterLocations();
			registerFilterLocation(source, 0);
			registerFilterLocation(this, 1);
		}
		
		if (textureid == 0) {
			textureid = ImageHelper.bitmapToTexture(textureBitmap);
		}

		// The pattern texture is forwarded with this filter as its source, so it lands on location
		// 1 registered above.
		super.newTextureReady(textureid, this, isNew);
		super.newTextureReady(textureId, source, isNew);
	}
      

	@Override
	protected String getFragmentShader() {
        
		// gray selects a quadrant: above 0.75 offset (0,0), above 0.50 (0.5,0), above 0.25
		// (0,0.5), else (0.5,0.5). modi repeats every 1/scaling of the image and spans half the
		// pattern; with scaling 4, x = 0.3 gives mod 0.05, times 4 over 2 is 0.1.
		shader= "precision highp float;\n" +
	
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
			      "if(gray > 0.75)\n" +
			      	 "color= texture2D(u_Texture1, modi).rgb;\n" +
			      "else if (gray > 0.50)\n" +
			          "color= texture2D(u_Texture1, modi + vec2(0.5, 0.0)).rgb;\n" +
			      "else if (gray > 0.25)\n" +
			          "color= texture2D(u_Texture1, modi + vec2(0.0, 0.5)).rgb;\n" +
			      "else\n" +
			          "color= texture2D(u_Texture1, modi + vec2(0.5, 0.5)).rgb;\n" +
			      
			      "gl_FragColor = vec4(color, 1.0);\n" +
			      "}\n";
				
		return shader;
	}

}
