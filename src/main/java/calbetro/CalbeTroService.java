package calbetro;

import android.service.wallpaper.WallpaperService;

import backend.LiveWallpaperEngine;

/** The live wallpaper: each engine Android asks for runs a new CalbeTroEngine. */
public class CalbeTroService extends WallpaperService {
	@Override
	public Engine onCreateEngine() {
		return new LiveWallpaperEngine(this, new CalbeTroEngine(this));
	}
}
