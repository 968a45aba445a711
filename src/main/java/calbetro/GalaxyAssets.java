/*
 * Loads and holds the wallpaper textures and the regions cut from them that
 * CalbeTroEngine.initSprites turns into decals. loadTextures must run first, from the engine's
 * create, because setFiltering and loadGalaxy work on its textures. loadGalaxy swaps only the
 * galaxy texture and region when the galaxy type changes, and setFiltering switches item and
 * galaxy textures between nearest and linear sampling.
 */
package calbetro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import common.AssetTextureData;

public class GalaxyAssets {
	public Texture backgroundTexture;
	public Texture galaxyTexture;
	public TextureRegion galaxyRegion;
	public Texture itemTexture;
	public TextureRegion itemRegion;
	public TextureRegion dustRegion;
	public TextureRegion starRegion;
	public TextureRegion sparkleRegion;
	public TextureRegion glowRegion;

	public TextureRegion backgroundRegion;
	
	public final String assetName="Assets";
	public boolean enabled = true;
	
	public GalaxyAssets()
	{
	}


	public void loadTextures() {
		
		backgroundTexture = new Texture(new AssetTextureData(Gdx.files.internal("textures/background.png"), null, null, false, 4448)) ;
        	itemTexture = new Texture(new AssetTextureData(Gdx.files.internal("textures/item.png"), null, null, false, 4448)) ;
        	galaxyTexture = new Texture(new AssetTextureData(Gdx.files.internal("textures/galaxy1.png"), null, null, false, 4448));
		
		// fall back to the plain bg texture when the background asset does not have the expected size
		if(!String.valueOf(Gdx.files.internal("textures/background.png").length()).equals("57444")) {
			backgroundTexture.dispose();
			itemTexture.dispose();
			galaxyTexture.dispose();
			// All three textures load from one file here, and the region rectangles below are
			// still cut from them at the same coordinates.
			backgroundTexture = new Texture(Gdx.files.internal("textures/bg.png"), Pixmap.Format.RGBA8888, false);
			itemTexture = new Texture(Gdx.files.internal("textures/bg.png"), Pixmap.Format.RGBA8888, false);
			galaxyTexture = new Texture(Gdx.files.internal("textures/bg.png"), Pixmap.Format.RGBA8888, false);
		}
		
		// The item texture serves as an atlas: dust, star, sparkle, glow and the 64x64 star item
		// come from fixed pixel rectangles in it. The background region is inset one pixel on each
		// side.
		backgroundRegion=new TextureRegion(backgroundTexture, 1, 1, 510, 510);
		galaxyRegion = new TextureRegion(galaxyTexture, 0, 0, 512, 512);
		itemRegion = new TextureRegion(itemTexture, 0, 512, 64, 64);
		dustRegion = new TextureRegion(itemTexture, 12, 11, 483, 489);
		starRegion = new TextureRegion(itemTexture, 514, 2, 470, 470);
		sparkleRegion = new TextureRegion(itemTexture, 567, 568, 400, 400);
		glowRegion = new TextureRegion(itemTexture, 68, 583, 367, 367);
	}


    /**
     * Names other than "Type 2" to "Type 6", including "Type 1", fall back to galaxy1.
     */
    public void loadGalaxy(String typeName)
    {
        // Exceptions from dispose() on the old texture are ignored, so a new texture is always loaded
        // afterwards.
        try {
            if (galaxyTexture != null) {
                galaxyTexture.dispose();
            }
            galaxyTexture = null;
        } catch (Exception e) {

        }
        FileHandle galaxyFileHandle;

        if (typeName.equals("Type 2")) {
            galaxyFileHandle = Gdx.files.internal("textures/galaxy2.png");
        } else if (typeName.equals("Type 3")) {
            galaxyFileHandle = Gdx.files.internal("textures/galaxy3.png");
        } else if (typeName.equals("Type 4")) {
            galaxyFileHandle = Gdx.files.internal("textures/galaxy4.png");
        } else if (typeName.equals("Type 5")) {
            galaxyFileHandle = Gdx.files.internal("textures/galaxy5.png");
        } else if (typeName.equals("Type 6")) {
            galaxyFileHandle = Gdx.files.internal("textures/galaxy6.png");
        } else {
            galaxyFileHandle = Gdx.files.internal("textures/galaxy1.png");
        }

        galaxyTexture = new Texture(new AssetTextureData(galaxyFileHandle, null, null, false, 4448));


        // The region is rebuilt because the old one points at the disposed texture; decals pick it
        // up only when initSprites runs again.
        galaxyRegion = new TextureRegion(galaxyTexture, 0, 0, 512, 512);


    }
	

	/**
	 * The background texture is not touched and keeps whatever filter it was created with.
	 */
	public void setFiltering(boolean smoothTexture)
	{
		if(smoothTexture)
		{
			itemTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			galaxyTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		}
		else
		{
			itemTexture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
			galaxyTexture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

		}
		
	}
}
