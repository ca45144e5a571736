/*
 * Draws the input as one of four shading tiles taken from a 2×2 atlas bitmap, choosing the tile by
 * each pixel's luminance. The constructor decodes or reuses the atlas, and the first frame uploads
 * it as a GL texture. Each frame the filter registers itself as the second input and delivers both
 * textures. destroy deletes the GL texture, so a later frame uploads it again.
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

public class FourTextureFilterCoal extends MultiInputFilter {
    String shader;
    private int textureid;
    private Bitmap textureBitmap;

    public FourTextureFilterCoal(Context context, int textureResourceId) {
        super(2);
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoded without density scaling and as RGB_565. The bitmap is shared through
        // TextureCache under the resource id, so later instances skip decoding.
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        textureBitmap = TextureCache.getCache().getBitmapFromMemCache(textureResourceId);

        if (textureBitmap == null) {
            textureBitmap = BitmapFactory.decodeResource(context.getResources(), textureResourceId, options);
            TextureCache.getCache().addBitmapToMemoryCache(textureResourceId, textureBitmap);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // A value of 0 means nothing is uploaded; resetting it makes the next newTextureReady
        // upload the bitmap again.
        if (textureid != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureid}, 0);
            textureid = 0;
        }
    }

    @Override
    public void newTextureReady(final int texture, final GLTextureOutputRenderer source, final boolean newData) {
        // The shading texture is supplied by this filter itself as the second input
        if (filterLocations.size() < 2 || !source.equals(filterLocations.get(0))) {
            // Re-registering whenever a new source appears keeps the incoming frame at location 0
            // and this filter's own atlas at location 1.
            clearRegisteredFilterLocations();
            registerFilterLocation(source, 0);
            registerFilterLocation(this, 1);
        }

        // Uploaded on the first frame and reused until destroy.
        if (textureid == 0) {
            textureid = ImageHelper.bitmapToTexture(textureBitmap);
        }

        // Both inputs arrive every frame: first the atlas under this filter as its source, then
        // the incoming texture.
        super.newTextureReady(textureid, this, newData);
        super.newTextureReady(texture, source, newData);
    }

    @Override
    protected String getFragmentShader() {
        // The luminance of the input picks a quadrant of u_Texture1, with coordinates halved so
        // one tile spans the image. For example, gray 0.5 falls in the 0.40–0.60 band and samples
        // (x/2 + 0.5, y/2). Above 0.60 the tile is at the origin, and 0.20 or below uses the tile
        // offset by 0.5 on both axes.
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform sampler2D u_Texture1;\n" +
                "uniform sampler2D u_Texture2;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "void main()\n" +
                "{\n" +
                "vec3 color;\n" +
                "vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n" +
                "float gray = dot(sample4, W);\n" +
                "if(gray > 1.0)\n" +
                "color = vec3(1.0);\n" +
                "else if (gray > 0.60)\n" +
                "color= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0, v_TexCoord.y/2.0)).rgb;\n" +
                "else if (gray > 0.40)\n" +
                "color= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0 + 0.5, v_TexCoord.y/2.0)).rgb;\n" +
                "else if (gray > 0.20)\n" +
                "color= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0, v_TexCoord.y/2.0 + 0.5)).rgb;\n" +
                "else\n" +
                "color= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0 + 0.5, v_TexCoord.y/2.0  + 0.5)).rgb;\n" +
                "gl_FragColor = vec4(color, 1.0);\n" +
                "}\n";
    }
}
