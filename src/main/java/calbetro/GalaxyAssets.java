package calbetro;

import common.AssetTextureData;

import o0.f_2;

import s0.j_2;
import s0.l_2;

public class GalaxyAssets {
	public l_2 backgroundTexture;
	public l_2 galaxyTexture;
	public t0.a_2 galaxyRegion;
	public l_2 itemTexture;
	public t0.a_2 itemRegion;
	public t0.a_2 itemRegionA;
	public t0.a_2 itemRegionB;
	public t0.a_2 itemRegionC;
	public t0.a_2 itemRegionD;

	public t0.a_2 backgroundRegion;
	
	public final String assetName="Assets";
	public boolean enabled = true;
	
	public GalaxyAssets()
	{
	}


	public void loadTextures() {
		
		// All three textures are built first so that the size check below can replace every one of
		// them together.
		backgroundTexture = new l_2(new AssetTextureData(f_2.e.a("textures/background.png"), null, null, false, 4448)) ;
        	itemTexture = new l_2(new AssetTextureData(f_2.e.a("textures/item.png"), null, null, false, 4448)) ;
        	galaxyTexture = new l_2(new AssetTextureData(f_2.e.a("textures/galaxy1.png"), null, null, false, 4448));
		
		// fall back to the plain bg texture when the background asset does not have the expected size
		if(!String.valueOf(f_2.e.a("textures/background.png").d()).equals("57444")) {
			backgroundTexture.n();
			itemTexture.n();
			galaxyTexture.n();
			backgroundTexture = new l_2(f_2.e.a("textures/bg.png"), j_2.c_2.RGBA8888, false);
			itemTexture = new l_2(f_2.e.a("textures/bg.png"), j_2.c_2.RGBA8888, false);
			galaxyTexture = new l_2(f_2.e.a("textures/bg.png"), j_2.c_2.RGBA8888, false);
		}
		
		// Regions are built only after the fallback, so they always point at whichever textures
		// ended up loaded. The background region skips a one-pixel border: 1 + 510 + 1 = 512.
		backgroundRegion=new t0.a_2(backgroundTexture, 1, 1, 510, 510);
		galaxyRegion = new t0.a_2(galaxyTexture, 0, 0, 512, 512);
		// The item sheet holds several sub-images. Each region below picks one by pixel offset and
		// size.
		itemRegion = new t0.a_2(itemTexture, 0, 512, 64, 64);
		itemRegionA = new t0.a_2(itemTexture, 12, 11, 483, 489);
		itemRegionB = new t0.a_2(itemTexture, 514, 2, 470, 470);
		itemRegionC = new t0.a_2(itemTexture, 567, 568, 400, 400);
		itemRegionD = new t0.a_2(itemTexture, 68, 583, 367, 367);
	}


    /**
     * Unknown or unmatched type names load galaxy1.png, the same image loadTextures starts with.
     */
    public void loadGalaxy(String typeName)
    {
        // Exceptions from n() on the old texture are ignored, so a new texture is always loaded
        // afterwards.
        try {
            if (galaxyTexture != null) {
                galaxyTexture.n();
            }
            galaxyTexture = null;
        } catch (Exception e) {

        }
        r0.a_2 galaxyFileHandle;

        if (typeName.equals("Type 2")) {
            galaxyFileHandle = f_2.e.a("textures/galaxy2.png");
        } else if (typeName.equals("Type 3")) {
            galaxyFileHandle = f_2.e.a("textures/galaxy3.png");
        } else if (typeName.equals("Type 4")) {
            galaxyFileHandle = f_2.e.a("textures/galaxy4.png");
        } else if (typeName.equals("Type 5")) {
            galaxyFileHandle = f_2.e.a("textures/galaxy5.png");
        } else if (typeName.equals("Type 6")) {
            galaxyFileHandle = f_2.e.a("textures/galaxy6.png");
        } else {
            galaxyFileHandle = f_2.e.a("textures/galaxy1.png");
        }

        galaxyTexture = new l_2(new AssetTextureData(galaxyFileHandle, null, null, false, 4448));


        // The region must be rebuilt because the old one still refers to the previous texture
        // object.
        galaxyRegion = new t0.a_2(galaxyTexture, 0, 0, 512, 512);


    }
	

	/**
	 * Only the item and galaxy textures are switched. Call this after loadGalaxy, or the new
	 * galaxy texture keeps its default filter.
	 */
	public void setFiltering(boolean smoothTexture)
	{
		if(smoothTexture)
		{
			itemTexture.e(l_2.a_2.Linear, l_2.a_2.Linear);
			galaxyTexture.e(l_2.a_2.Linear, l_2.a_2.Linear);

		}
		else
		{
			itemTexture.e(l_2.a_2.Nearest, l_2.a_2.Nearest);
			galaxyTexture.e(l_2.a_2.Nearest, l_2.a_2.Nearest);

		}
		
	}
}
