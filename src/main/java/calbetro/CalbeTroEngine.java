/*
 * Drives a libGDX live-wallpaper scene of layered, slowly spinning decals seen through a
 * perspective camera. onSharedPreferenceChanged copies settings into fields and, for changes that
 * affect setup, sets state to Setup. The next render call then runs initScene, which reloads the
 * galaxy texture if themeDirty, rebuilds camera, batch and sprites, and switches to Running. While
 * Running, render eases the camera toward cameraX, draws, and sleeps to hold the chosen frame
 * rate. cameraX is written either by launcher scroll offsets in offsetChange or by horizontal pans
 * in TouchListener, and resize forces a rebuild when screen size or orientation changes.
 */
package calbetro;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.service.wallpaper.WallpaperService;
import android.view.WindowManager;

import java.util.Random;

import common.DecalGroupStrategy;
import common.ScreenConfig;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g3d.decals.Decal;
import com.badlogic.gdx.graphics.g3d.decals.DecalBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class CalbeTroEngine extends ApplicationAdapter implements
        SharedPreferences.OnSharedPreferenceChangeListener, ApplicationListener, AndroidWallpaperListener
{
	public TouchListener touchHandler;
	public WallpaperService service;
	public SharedPreferences prefs;
    public DecalBatch batch;
    public GestureDetector inputProcessor;
    /**
     * Setup means the scene must be rebuilt first; render draws only after initScene has set
     * Running.
     */
    public RenderState state = RenderState.Setup;
    public PerspectiveCamera camera;
    public DecalGroupStrategy groupStrategy;
    /**
     * Target frame rate; frameDelayMs is derived as 1000/fps, so 30 gives 33 ms and 20 gives 50
     * ms.
     */
    public int fps=30;
    public int frameDelayMs = 0;
    /**
     * Wall-clock millis at the end of the previous frame's pacing step, which render subtracts to
     * get elapsedMs.
     */
    public long lastFrameTime=0;
    public long elapsedMs = 0;
    public boolean preview = false;
	
    public GalaxyAssets assets = new GalaxyAssets();
    
    public Decal nebulaB;
    public Decal nebulaC;
	public Decal backgroundSprite;
	public Decal starSprite;
	public Decal[] stars;
	public Decal dustSprite;
	public Decal nebulaA;
	public Decal sparkleSprite;
	public Decal glowSprite;
	public Boolean cameraMovement=true;
	public Vector3 parallax;
	public float pendingX=0;
	public float pendingY=0;
	/**
	 * Total horizontal camera travel: offsetChange maps xOffset 0..1 onto centerX+100..centerX-100
	 * with the default 200, and initScroll clamps pans to centerX±100.
	 */
	public float tiltRange=200;
	public float centerX=0;
	public float cameraX=0;
	public float halfRange=0;
	public Boolean removeBackground=false;
	public Boolean brightnessEffect=true;
	/**
	 * Set when the galaxy texture must be reloaded; initScene clears it after calling loadGalaxy.
	 */
	public boolean themeDirty=false;
	public int starCount=20;
	public Boolean starShow=true;
	
	/**
	 * Starts true so pans drive the camera; offsetChange sets it false on its fifth call while
	 * Running, after which launcher offsets take over. resume only resets settleFrames and does
	 * not set this back to true.
	 */
	public boolean cameraEnabled = true;
	public int settleFrames=0;
	
	public CalbeTroEngine(WallpaperService service) {
		this.service = service;
		// Every setting is read from and listened on in this private "settings" preferences file.
		this.prefs = service.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	@Override
	public void offsetChange(float xOffset, float yOffset, float xOffsetStep,
                         float yOffsetStep, int xPixelOffset, int yPixelOffset) {
		if (this.state == RenderState.Running)
		{
			// Callbacks one to four raise settleFrames to 4; the fifth finds it above 3 and hands
			// camera control to offsets.
			if(settleFrames>3)
			cameraEnabled=false;
			else
			settleFrames++;
			
			// While pans still own the camera, launcher offsets are ignored.
			if(cameraEnabled)
				return;
			
			// Preview or disabled movement pins the camera at centerX; otherwise xOffset 0 gives
			// centerX+100 and xOffset 1 gives centerX-100 with the default tiltRange.
			if (preview || !cameraMovement)
				cameraX=centerX;
			else
				cameraX = centerX+(0.5f-xOffset)*tiltRange;

		}
	}

	@Override
	public void resume() {
		settleFrames=0;
		
	}

	@Override
	public void dispose() {
	}

	@Override
	public void iconDropped(int x, int y) {
	}

	@Override
	public void resize(int width, int height) {
		// Only flags a rebuild when ScreenConfig reports a changed size or orientation; the actual
		// rebuild happens in the next render.
		checkScreenChange();
	}

	@Override
	public void pause() {
	}

	@Override
	public void create() {
		// Textures must exist before the first initScene, which calls setFiltering on them.
		assets.loadTextures();
		touchHandler = new TouchListener();
        // Wrapping touchHandler in a GestureDetector is what routes pan events to
        // TouchListener.pan.
        inputProcessor = new GestureDetector(touchHandler);
        Gdx.input.setInputProcessor(inputProcessor);
        
		// On first run the default fps comes from the longer screen side: a 1920x1080 screen gets
		// 20, a 800x480 screen 30. It is stored as a string because the "fps" key is parsed with
		// Integer.valueOf.
		if (prefs.getBoolean("first_time", true)) {
            SharedPreferences.Editor prefEditor = prefs.edit();
            prefEditor.putBoolean("first_time", false);
            int defFps=0;
            int screenHigh= Math.max(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            if(screenHigh>1024)
            defFps=20;
            else
            defFps=30;
            
            fps=defFps;
            prefEditor.putString("fps", String.valueOf(defFps));
            prefEditor.commit();

        }
        
		// Landscape is recorded before any scene setup so ScreenConfig reports the current
		// orientation.
		ScreenConfig.setLandscape(this.service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
		// only listen for settings changes when the package name has the expected length
		if (service.getPackageName().length() == 38) {
			this.prefs.registerOnSharedPreferenceChangeListener(this);
		}
		// An empty key takes the full-reload branch, loading every setting and setting themeDirty
		// and Setup so the first render builds the whole scene.
		onSharedPreferenceChanged(this.prefs, "");
		
	}

    /**
     * Synchronized with initScene so settings cannot change during a rebuild. Each named key
     * updates only its own field; smooth, galaxy_type, theme and brightness_effect also set Setup
     * because they change textures or sprite colors, while the remaining toggles are read live
     * each frame or event.
     */
    @Override
	public synchronized void onSharedPreferenceChanged(SharedPreferences prefs,
										  String key) {
		if (key
				.equals("")) {
			
			ThemeColors.setTheme(this.prefs.getString("theme", "Sapphire"));

			themeDirty=true;

            brightnessEffect = this.prefs.getBoolean("brightness_effect", true);

            cameraMovement =  this.prefs.getBoolean("camera_movement", true);
			
            removeBackground =  this.prefs.getBoolean("remove_background", false);

            starShow =  this.prefs.getBoolean("star_show", true);

			//fps from settings
            fps =Integer.valueOf(this.prefs.getString("fps", "20")) ;

			// Restarting the pacing timestamp keeps the next frame from being measured against a
			// stale time.
			lastFrameTime=System.currentTimeMillis();					 
			frameDelayMs = (1000/fps);

			state = RenderState.Setup;
		} else if (key.equals("smooth")) {
			state = RenderState.Setup;
		} else if (key.equals("fps")) {
			fps = Integer.valueOf(this.prefs.getString("fps", "20"));
			lastFrameTime=System.currentTimeMillis();					 
			
			frameDelayMs = (1000/fps);
		} else if (key.equals("galaxy_type")) {
			// themeDirty makes initScene call loadGalaxy before sprites are rebuilt with the new
			// galaxy region.
			themeDirty=true;
			state = RenderState.Setup;
		}
		 else if (key.equals("theme")) {	

				// Colors are copied into decals only in initSprites, so the new theme needs a
				// rebuild.
				ThemeColors.setTheme(this.prefs.getString("theme", "Sapphire"));
				state = RenderState.Setup;
			} 
		 else if (key.equals("brightness_effect")) {			
				// Brightness decides blending and star alpha at sprite creation, hence the
				// rebuild.
				brightnessEffect = this.prefs.getBoolean("brightness_effect", true);
				state = RenderState.Setup;
			}
		 else if (key.equals("remove_background")) 
		 {
				// render reads this every frame, so no rebuild is needed.
				removeBackground = this.prefs.getBoolean("remove_background", false);
			}
		 else if (key.equals("camera_movement")) 
		 {
				// Read by offsetChange and pan on each event, so it applies immediately.
				cameraMovement = this.prefs.getBoolean("camera_movement", true);
			}
		 else if (key.equals("star_show")) 
		 {
				// render checks this every frame before adding stars.
				starShow = this.prefs.getBoolean("star_show", true);
			}
	}

	 @Override
	 public void previewStateChange(boolean preview)
	 {
	     this.preview = preview;
	 }

     @Override
     public void render() {
         // A pending rebuild runs here on the render thread, which owns the GL context needed for
         // textures and batches.
         if (this.state == RenderState.Setup) {
             initScene();
         }

         if (this.state != RenderState.Running)
             return;

        Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);


        float cx= cameraX;
   
		// Eases the camera each frame: x and z move 10% of the x gap to cameraX, y moves 20%
		// toward 0.3·cameraX. With cameraX 100 and the camera at x 0, x and z shift by 10 and y
		// heads toward 30.
		camera.translate((cx - camera.position.x)  * 0.1f, (cx*0.3f - camera.position.y) * 0.2f, (cx - camera.position.x)  * 0.1f);
		// Re-aiming at the origin after moving keeps the galaxy centered as the camera swings.
		camera.lookAt(0, 0, 0);
		camera.update();
				
		float deltaTime=Gdx.graphics.getDeltaTime();
		
		// Each layer spins about its own z axis at its own rate in degrees per second, since
		// deltaTime is in seconds; sparkles turn 12°/s, dust 1°/s.
		nebulaA.rotateZ(-deltaTime * 2);
		nebulaC.rotateZ(-deltaTime * 6);
		nebulaB.rotateZ(-deltaTime * 3);
		
		dustSprite.rotateZ(-deltaTime * 1);
		starSprite.rotateZ(-deltaTime * 3);
		sparkleSprite.rotateZ(-deltaTime * 12);
		glowSprite.rotateZ(-deltaTime * 6);
		
		// The background decal is skipped, not removed, so toggling it needs no rebuild.
		if(!removeBackground)
			this.batch.add(backgroundSprite);		   
        this.batch.add(nebulaA);
        this.batch.add(nebulaB);
        this.batch.add(nebulaC);
        this.batch.add(dustSprite);
        this.batch.add(starSprite);
        this.batch.add(sparkleSprite);
        this.batch.add(glowSprite);
        
        if(starShow)
        for (int i = 0; i < stars.length; i++) {
	       	stars[i].rotateZ(-deltaTime * 2);
	        this.batch.add(stars[i]);
        }
        // Flush draws everything added this frame in the order the group strategy chooses.
        this.batch.flush();

        
        try
        {
 	       // If the frame took less than frameDelayMs the thread sleeps the rest: at 30 fps (33
 	       // ms) a 13 ms frame sleeps 20 ms. Slower frames skip sleeping and only reset the
 	       // timestamp.
 	       elapsedMs = (System.currentTimeMillis()-lastFrameTime);
 	       
 	       if(elapsedMs < frameDelayMs)
 	       {
            Thread.sleep(frameDelayMs - elapsedMs);
         	lastFrameTime=System.currentTimeMillis();
 	       }
 	       else
 	       {
          	lastFrameTime=System.currentTimeMillis();	
 	       }
           }
           catch (Throwable e) {
        	   e.printStackTrace();
        	   }	   
     }
	 
	  /**
	   * Snapshots ScreenConfig's width, height and landscape flag, refreshes them from the
	   * display, and sets Setup only if one differs, so a resize with unchanged dimensions does
	   * not rebuild.
	   */
	  public final void checkScreenChange()
	  {
	    int prevWidth = ScreenConfig.getWidth();
	    int prevHeight = ScreenConfig.getHeight();
	    boolean prevIsLandscape = ScreenConfig.landscape;

	    ScreenConfig.setVirtualSize(800, 480);
	    ScreenConfig.setRotation(((WindowManager)service.getApplication().getSystemService(Context.WINDOW_SERVICE))
	      .getDefaultDisplay().getOrientation());
	    ScreenConfig.setLandscape(service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

	    if ((ScreenConfig.landscape != prevIsLandscape) || (ScreenConfig.getWidth() != prevWidth) || (ScreenConfig.getHeight() != prevHeight))
	      state = RenderState.Setup;
	  }	
     
     public enum RenderState
     {
         Setup,
         Running;

     }

     /**
      * Synchronized with onSharedPreferenceChanged. Camera and textures are reused across
      * rebuilds, while batch, group strategy and all decals are recreated.
      */
     public synchronized void initScene() {

		 if(themeDirty)
         {
             themeDirty=false;
			 assets.loadGalaxy(this.prefs.getString("galaxy_type", "Type 1"));
			 
		 }
		 
		 // Filtering runs after any galaxy reload so a freshly loaded galaxy texture also gets the
		 // chosen filter.
		 assets.setFiltering(this.prefs.getBoolean("smooth", false));

		 // the scene is only built for the expected package name
		 if(service.getPackageName().hashCode() != 58507519)
		 return;
		 
	     ScreenConfig.setVirtualSize(800, 480);
	
	     if(camera == null)
         {
             // The field of view depends on orientation: 30 degrees when width is below height, 15
             // otherwise.
             camera = new PerspectiveCamera((ScreenConfig.getWidth() < ScreenConfig.getHeight()) ? 30 : 15f, ScreenConfig.getWidth(), ScreenConfig.getHeight());
         }
	     
	     // Reapplied on every rebuild because the camera object is reused after rotation.
	     camera.fieldOfView = (ScreenConfig.getWidth() < ScreenConfig.getHeight()) ? 30 : 15f;
	     
	     camera.viewportWidth=ScreenConfig.getWidth();
	     camera.viewportHeight=ScreenConfig.getHeight();
	     camera.near = 0.1f;
	     camera.far=10000;
	     
	     // Resetting to z 1000 facing down -z gives render a fixed start point to ease from.
	     camera.position.set(0, 0, 1000);
	     camera.direction.set(0, 0, -1);
	     camera.update();

         // The old batch and group strategy are released before being replaced on each rebuild.
         if(batch != null)batch.dispose();
		 if(groupStrategy!=null) groupStrategy.dispose();
	     // The strategy is bound to the current camera, so it is recreated together with the
	     // batch.
	     groupStrategy = new DecalGroupStrategy(camera);
	     
	     batch = new DecalBatch(groupStrategy);

         initSprites();

         // Running is reached only if every earlier step completed without returning.
         state=RenderState.Running;	     
	   
	   }

     /**
      * Returns before building when the package name differs, leaving whatever decals an earlier
      * build created.
      */
     public final void initSprites() {
		 if(!"com.xllusion.livewallpaper.galaxylight".equals(service.getPackageName()))
		 return;
    	 
	     parallax = new Vector3();

	     backgroundSprite = Decal.newDecal(ScreenConfig.getBaseSize() * 0.7f, ScreenConfig.getBaseSize() * 0.7f, assets.backgroundRegion, false);
	     // Unpacks the 0xAARRGGBB theme int into 0..1 channels and ignores its alpha byte;
	     // 0xff0064ff gives red 0, green 100/255≈0.39, blue 1.
	     backgroundSprite.setColor(((ThemeColors.primaryColor>>16)&0xFF)/ 255f, ((ThemeColors.primaryColor>>8)&0xFF) / 255f, (ThemeColors.primaryColor&0xFF) / 255f, 1);
	     backgroundSprite.setPosition(0, 0, 0);
	     
	     
	     
	     // The three nebula layers share one galaxy region and one 30°/-45° tilt, shrink from 800
	     // to 280 and sit at z 100, 200 and 300, so they read as stacked discs.
	     nebulaA = Decal.newDecal(800, 800, assets.galaxyRegion, true);
	     nebulaA.setColor(1f, 1, 1, 0.3f);
	     nebulaA.setPosition(0, 0, 100);
	     nebulaA.rotateX(30);
	     nebulaA.rotateY(-45);

	     nebulaB = Decal.newDecal(520, 520, assets.galaxyRegion, true);
	     nebulaB.setColor(((ThemeColors.secondaryColor>>16)&0xFF)/ 255f, ((ThemeColors.secondaryColor>>8)&0xFF) / 255f, (ThemeColors.secondaryColor&0xFF) / 255f, 0.6f);
	     nebulaB.setPosition(0, 3, 200);
	     nebulaB.rotateX(30);
	     nebulaB.rotateY(-45);

	     nebulaC = Decal.newDecal(280, 280, assets.galaxyRegion, true);
	     nebulaC.setColor(((ThemeColors.secondaryColor>>16)&0xFF)/ 255f, ((ThemeColors.secondaryColor>>8)&0xFF) / 255f, (ThemeColors.secondaryColor&0xFF) / 255f, 1f);
	     nebulaC.setPosition(0, 6, 300);
	     nebulaC.rotateX(30);
	     nebulaC.rotateY(-45);


	     dustSprite = Decal.newDecal(640, 640, assets.dustRegion, true);
	     dustSprite.setPosition(0, 0, 100);
	     dustSprite.rotateX(30);
	     dustSprite.rotateY(-45);

	     starSprite = Decal.newDecal(320, 320, assets.starRegion, true);
	     // With the brightness effect the star layer is dimmed to 0.6 alpha.
	     starSprite.setColor(1, 1, 1, brightnessEffect?0.6f:1);
	     starSprite.setPosition(0, 4, 250);
	     starSprite.rotateX(30);
	     starSprite.rotateY(-45);

	     sparkleSprite = Decal.newDecal(160, 160, assets.sparkleRegion, true);
	     // Sparkles use a shallower 15°/-25° tilt than the other layers.
	     sparkleSprite.setPosition(0, 10, 400);
	     sparkleSprite.rotateX(15);
	     sparkleSprite.rotateY(-25);

	     glowSprite = Decal.newDecal(220, 220, assets.glowRegion, true);
	     glowSprite.setPosition(0, 10, 400);
	     glowSprite.rotateX(30);
	     glowSprite.rotateY(-45);

	     Random random = new Random();
	     
	     stars = new Decal[starCount];
	     
	     for (int i = 0; i < stars.length; i++) {
	         // Sizes range from 6 to 17 units, since nextInt(12) yields 0..11.
	         int size = random.nextInt(12) + 6;
	
	         // Positions fall within the middle half of the screen: for width 800, x runs from
	         // -200 up to 200; z runs from 100 up to 500.
	         float x = random.nextFloat() * ScreenConfig.getWidth() / 2 - ScreenConfig.getWidth() / 4.0f;
	         float y = random.nextFloat() * ScreenConfig.getHeight() / 2 - ScreenConfig.getHeight() / 4.0f;
	         float z = random.nextFloat() * 400 + 100;
	
	         stars[i] = Decal.newDecal(size, size, assets.itemRegion, true);
	         
	         
	         // Additive blending (source alpha, one) makes overlapping stars brighten instead of
	         // cover each other.
	         if(brightnessEffect)stars[i].setBlending(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
	         
         
	         // Alpha between 0.6 and 1.0 varies star brightness.
	         float intensity = 0.6f + random.nextFloat() * 0.4f;
	         stars[i].setColor(1, 1, 1, intensity);
	         stars[i].setPosition(x, y, z);
	         stars[i].transformationOffset = new Vector2(-x, -y);
	         stars[i].rotateX(10);
	         stars[i].rotateY(-15);
	     }
	     
	     if(brightnessEffect)nebulaC.setBlending(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
	     
	     // Pan limits are recomputed from the current centerX each time sprites are built.
	     touchHandler.initScroll(5);
	     
     }



     /**
      * Turns horizontal pans into stepped camera moves. Each pan event with nonzero deltaX moves
      * cameraPos by a fixed speed in the drag direction, accumulates velocity, and clamps
      * cameraPos to minX..maxX from initScroll.
      */
     public class TouchListener implements GestureDetector.GestureListener
     {
         @Override
         public boolean fling(float velocityX, float velocityY, int button) {
         	// Returns false so the gesture is not consumed.
         	dragging=true;
             return false;
         }

         @Override
         public boolean pan(float pointerX, float pointerY,float deltaX,float deltaY) {
        	 
        	if(RenderState.Running != state)
             	return false;
        	
        	// Pans affect the camera only until offsetChange has taken over.
        	if(cameraEnabled)
        	{
	
	    	 if (preview || !cameraMovement) 
	         {
	         	cameraX = cameraPos = centerX;
	         } 
	         else
	         {	 
				
				// Only the sign of deltaX matters; every event moves exactly speed units (3 by
				// default).
				if (deltaX != 0) {
					
					if (deltaX > 0)
					lastDelta = speed ;
			  	  else
					lastDelta = -speed ;
			  	  
					velocity += lastDelta;
					
					if (lastDelta < 0) {

					// A reversal first cancels velocity built up in the other direction: velocity
					// 9 plus a -3 step is still positive, so it drops to 0 and the camera does not
					// move on that event.
					if (velocity > 0) {
							velocity = 0;
						}
					else if (velocity >= -maxVelocity) {
							cameraPos += lastDelta;
						}

					} else if (lastDelta > 0) {
						if (velocity < 0) {
							velocity = 0;
						}
					else if (velocity <= maxVelocity) {
							cameraPos += lastDelta;
						}

					}
					
					// Clamping keeps pans within the same range that offsetChange covers.
					if(cameraPos>=maxX)
					cameraPos=maxX;
					else if (cameraPos<=minX)
					cameraPos=minX;
					
					cameraX = cameraPos;
				}
				    
					
				}	 
        	}
			
	         return false;
         }

         @Override
         public boolean panStop(float x, float y, int pointer, int button) {
         	if (state != RenderState.Running)
                 return false;
         	dragging=false;
         	// Zeroing velocity lets the next drag move the full allowed distance again.
         	velocity = 0;
             return false;
         }

         @Override
         public boolean longPress(float x, float y) {
             return false;
         }

         @Override
         public boolean zoom(float initialDistance, float distance) {
             return false;
         }

     	@Override
     	public boolean touchDown(float x, float y, int pointer, int button) {
     		return false;
     	}

     	@Override
     	public boolean tap(float x, float y, int count, int button) {
     		return false;
     	}

     	@Override
     	public boolean pinch(Vector2 initialFirstPointer,
     			Vector2 initialSecondPointer, Vector2 firstPointer,
     			Vector2 secondPointer) {
     		return false;
     	}

     	@Override
     	public void pinchStop() {
     		
     	}
 		

         public boolean dragging = false;
 		
 		 public int steps=5;
 		
 		 public float cameraStart=0;
 		 public float cameraPos=0;
 		 public float maxX=0;
 		 public float minX=0;
 		 
 		 public float lastDelta=0;
 		public float velocity = 0;
 		public float maxVelocity = 0;
 		public float speed = 3;

 		/**
 		 * maxVelocity = |(width − baseSize)·0.6/(steps − 1)|; with width 800, base size 480 and
 		 * steps 5 that is 320·0.6/4 = 48.
 		 */
 		public void initScroll(int steps)
 	  	  {
 	      
 	  	  cameraStart = ScreenConfig.getBaseSize();
 	      maxVelocity=Math.abs((ScreenConfig.getWidth()  - cameraStart) * 0.6f / (steps - 1));
 	     cameraPos=centerX;
 	        // Writes the engine's halfRange; with tiltRange 200 the pan limits are centerX±100.
 	        halfRange=tiltRange*0.5f; 


 	  		maxX=centerX+halfRange;
 	  		
 	  		minX=centerX-halfRange;
 	  		}
     }
     
}
