package calbetro;

import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;
import android.view.WindowManager;

import java.util.Random;

import common.DecalGroupStrategy;
import common.ScreenConfig;

import o0.f_2;
import o0.i_2;

import p0.x_2;

import x0.g_2;

public class CalbeTroEngine extends i_2 implements
        SharedPreferences.OnSharedPreferenceChangeListener, o0.b_2, x_2
{
	public TouchListener touchHandler;
	public WallpaperService service;
	public SharedPreferences prefs;
    public u0.b_2 batch;
    public w0.a_2 inputProcessor;
    public RenderState state = RenderState.Setup;
    public s0.i_2 scene;
    public DecalGroupStrategy renderer;
    public int fps=30;
    public int frameDelayMs = 0;
    public long lastFrameTime=0;
    public long elapsedMs = 0;
    public boolean touching = false;
	
    public GalaxyAssets assets = new GalaxyAssets();
    
    public u0.a_2 nebulaB;
    public u0.a_2 nebulaC;
	public u0.a_2 backgroundSprite;
	public u0.a_2 starSprite;
	public u0.a_2[] stars;
	public u0.a_2 dustSprite;
	public u0.a_2 nebulaA;
	public u0.a_2 sparkleSprite;
	public u0.a_2 glowSprite;
	public Boolean cameraMovement=true;
	public g_2 parallax;
	public float pendingX=0;
	public float pendingY=0;
	public float tiltRange=200;
	public float centerX=0;
	public float cameraX=0;
	public float halfRange=0;
	public Boolean removeBackground=false;
	public Boolean brightnessEffect=true;
	public boolean themeDirty=false;
	public int starCount=20;
	public Boolean starShow=true;
	
	public boolean cameraEnabled = true;
	public int settleFrames=0;
	
	public CalbeTroEngine(WallpaperService paramService) {
		this.service = paramService;
		this.prefs = paramService.getSharedPreferences("settings", 0);
	}

	/**
	 * Each call while running counts up settleFrames. After four calls, cameraEnabled is cleared
	 * and the home-screen offset drives the camera instead of touch scrolling.
	 */
	@Override
	public void c(float xOffset, float yOffset, float xOffsetStep,
                         float yOffsetStep, int xPixelOffset, int yPixelOffset) {
		if (this.state == RenderState.Running)
		{
			if(settleFrames>3)
			cameraEnabled=false;
			else
			settleFrames++;
			
			if(cameraEnabled)
				return;
			
			if (touching || !cameraMovement)
				cameraX=centerX;
			else
				cameraX = centerX+(0.5f-xOffset)*tiltRange;

		}
	}

	@Override
	public void j() {
		// Restarts the count of offset callbacks that must pass before offset-driven camera
		// movement applies.
		settleFrames=0;
		
	}

	@Override
	public void a() {
	}

	@Override
	public void f(int x, int y) {
	}

	@Override
	public void i(int width, int height) {
		checkScreenChange();
	}

	@Override
	public void n() {
	}

	@Override
	public void k() {
		assets.loadTextures();
		touchHandler = new TouchListener();
        inputProcessor = new w0.a_2(touchHandler);
        f_2.d.a(inputProcessor);
        
		// On first run the fps default depends on the longer screen side. For example, 1280x720
		// gives 20 and 800x480 gives 30. It is committed before the settings call below reads fps
		// back.
		if (prefs.getBoolean("first_time", true)) {
            SharedPreferences.Editor prefEditor = prefs.edit();
            prefEditor.putBoolean("first_time", false);
            int defFps=0;
            int screenHigh= Math.max(f_2.b.getWidth(), f_2.b.getHeight());
            if(screenHigh>1024)
            defFps=20;
            else
            defFps=30;
            
            fps=defFps;
            prefEditor.putString("fps", String.valueOf(defFps));
            prefEditor.commit();

        }
        
		ScreenConfig.setLandscape(this.service.getResources().getConfiguration().orientation == 2);
		// only listen for settings changes when the package name has the expected length
		if (service.getPackageName().length() == 38) {
			this.prefs.registerOnSharedPreferenceChangeListener(this);
		}
		// An empty key means a full reload of every setting.
		onSharedPreferenceChanged(this.prefs, "");
		
	}

    @Override
	public synchronized void onSharedPreferenceChanged(SharedPreferences prefs,
										  String paramString) {
		if (paramString
				.equals("")) {
			
			ThemeColors.setTheme(this.prefs.getString("theme", "Sapphire"));

			themeDirty=true;

            boolean enbl = this.prefs.getBoolean("brightness_effect", true);
			brightnessEffect=enbl;

            cameraMovement =  this.prefs.getBoolean("camera_movement", true);
			
            removeBackground =  this.prefs.getBoolean("remove_background", false);

            starShow =  this.prefs.getBoolean("star_show", true);

			//fps from settings
            fps =Integer.valueOf(this.prefs.getString("fps", "20")) ;

			lastFrameTime=System.currentTimeMillis();					 
			// For example, 30 fps gives 33 ms per frame and 20 fps gives 50 ms.
			frameDelayMs = (1000/fps);

			// Setup makes the next frame call initScene, which rebuilds sprites with the new
			// values.
			state = RenderState.Setup;
		} else if (paramString.equals("smooth")) {
			state = RenderState.Setup;
		} else if (paramString.equals("fps")) {
			int fpsValue = Integer.valueOf(this.prefs.getString("fps", "20"));
			fps = fpsValue;
			lastFrameTime=System.currentTimeMillis();					 
			
			frameDelayMs = (1000/fps);
		} else if (paramString.equals("galaxy_type")) {
			themeDirty=true;
			state = RenderState.Setup;
		}
		 else if (paramString.equals("theme")) {	

				ThemeColors.setTheme(this.prefs.getString("theme", "Sapphire"));
				state = RenderState.Setup;
			} 
		 else if (paramString.equals("brightness_effect")) {			
				boolean enbl = this.prefs.getBoolean("brightness_effect", true);
				
				brightnessEffect=enbl;
				state = RenderState.Setup;
			}
		 else if (paramString.equals("remove_background")) 
		 {
				// The remaining flags are read every frame, so no rebuild is requested for them.
				removeBackground = this.prefs.getBoolean("remove_background", false);
			}
		 else if (paramString.equals("camera_movement")) 
		 {
				cameraMovement = this.prefs.getBoolean("camera_movement", true);
			}
		 else if (paramString.equals("star_show")) 
		 {
				starShow = this.prefs.getBoolean("star_show", true);
			}
	}

	 @Override
	 public void h(boolean touching)
	 {
	     this.touching = touching;
	 }

     @Override
     public void q() {
         // initScene can return early and leave the state at Setup. It is then retried every frame
         // and nothing is drawn until it reaches Running.
         if (this.state == RenderState.Setup) {
             initScene();
         }

         if (this.state != RenderState.Running)
             return;

        f_2.h.glClearColor(0.0F, 0.0F, 0.0F, 1);
        // color and depth buffer bits
        f_2.h.glClear(16640);


        float cx= cameraX;
   
		scene.c((cx - scene.a.c)  * 0.1f, (cx*0.3f - scene.a.d) * 0.2f, (cx - scene.a.c)  * 0.1f);
		scene.a(0, 0, 0);
		scene.d();
				
		// Each layer turns at its own multiple of the frame time, so the layers drift against each
		// other.
		float deltaTime=f_2.b.a();
		
		nebulaA.h(-deltaTime * 2);
		nebulaC.h(-deltaTime * 6);
		nebulaB.h(-deltaTime * 3);
		
		dustSprite.h(-deltaTime * 1);
		starSprite.h(-deltaTime * 3);
		sparkleSprite.h(-deltaTime * 12);
		glowSprite.h(-deltaTime * 6);
		
		if(!removeBackground)
			this.batch.a(backgroundSprite);		   
        this.batch.a(nebulaA);
        this.batch.a(nebulaB);
        this.batch.a(nebulaC);
        this.batch.a(dustSprite);
        this.batch.a(starSprite);
        this.batch.a(sparkleSprite);
        this.batch.a(glowSprite);
        
        if(starShow)
        for (int i = 0; i < stars.length; i++) {
	       	stars[i].h(-deltaTime * 2);
	        this.batch.a(stars[i]);
        }
        this.batch.d();

        
        try
        {
 	       // The elapsed time covers drawing since the last frame mark. For example, with a 33 ms
 	       // budget and 10 ms used, the thread sleeps 23 ms.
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
	   * Any change in orientation, width or height forces a full scene rebuild on the next frame.
	   */
	  public final void checkScreenChange()
	  {
	    int prevWidth = ScreenConfig.getWidth();
	    int prevHeight = ScreenConfig.getHeight();
	    boolean prevIsLandscape = ScreenConfig.landscape;

	    ScreenConfig.setVirtualSize(800, 480);
	    ScreenConfig.setRotation(((WindowManager)service.getApplication().getSystemService("window"))
	      .getDefaultDisplay().getOrientation());
	    ScreenConfig.setLandscape(service.getResources().getConfiguration().orientation == 2);

	    if ((ScreenConfig.landscape != prevIsLandscape) || (ScreenConfig.getWidth() != prevWidth) || (ScreenConfig.getHeight() != prevHeight))
	      state = RenderState.Setup;
	  }	
     
     public enum RenderState
     {
         Setup,
         Running;

     }

     public synchronized void initScene() {

		 // The galaxy texture is reloaded only when the type or theme was flagged, not on every
		 // rebuild.
		 if(themeDirty)
         {
             themeDirty=false;
			 assets.loadGalaxy(this.prefs.getString("galaxy_type", "Type 1"));
			 
		 }
		 
		 // This must follow loadGalaxy so that a freshly loaded texture gets the chosen filter.
		 assets.setFiltering(this.prefs.getBoolean("smooth", false));

		 // the scene is only built for the expected package name
		 if(service.getPackageName().hashCode() != 58507519)
		 return;
		 
	     ScreenConfig.setVirtualSize(800, 480);
	
	     if(scene == null)
         {
             scene = new s0.i_2((ScreenConfig.getWidth() < ScreenConfig.getHeight()) ? 30 : 15f, ScreenConfig.getWidth(), ScreenConfig.getHeight());
         }
	     
	     // Portrait uses 30 and landscape uses 15.
	     scene.o = (ScreenConfig.getWidth() < ScreenConfig.getHeight()) ? 30 : 15f;
	     
	     scene.j=ScreenConfig.getWidth();
	     scene.k=ScreenConfig.getHeight();
	     scene.h = 0.1f;
	     scene.i=10000;
	     
	     scene.a.l(0, 0, 1000);
	     scene.b.l(0, 0, -1);
	     scene.d();

         // The old batch and renderer are released before being replaced on each rebuild.
         if(batch != null)batch.c();
		 if(renderer!=null) renderer.dispose();
	     renderer = new DecalGroupStrategy(scene);
	     
	     batch = new u0.b_2(renderer);

         initSprites();

         // Running is set only after every step succeeds.
         state=RenderState.Running;	     
	   
	   }

     public final void initSprites() {
		 if(!"com.xllusion.livewallpaper.galaxylight".equals(service.getPackageName()))
		 return;
    	 
	     parallax = new g_2();

	     backgroundSprite = u0.a_2.d(ScreenConfig.getBaseSize() * 0.7f, ScreenConfig.getBaseSize() * 0.7f, assets.backgroundRegion, false);
	     // The colour channels are taken from the packed int and alpha is ignored. For example,
	     // 0xff0064ff gives r 0, g 100/255 ≈ 0.39, b 1.
	     backgroundSprite.j(((ThemeColors.primaryColor>>16)&0xFF)/ 255f, ((ThemeColors.primaryColor>>8)&0xFF) / 255f, (ThemeColors.primaryColor&0xFF) / 255f, 1);
	     backgroundSprite.k(0, 0, 0);
	     
	     
	     
	     nebulaA = u0.a_2.d(800, 800, assets.galaxyRegion, true);
	     nebulaA.j(1f, 1, 1, 0.3f);
	     nebulaA.k(0, 0, 100 + 0);
	     nebulaA.g(30);
	     nebulaA.f(-45);

	     nebulaB = u0.a_2.d(520, 520, assets.galaxyRegion, true);
	     nebulaB.j(((ThemeColors.secondaryColor>>16)&0xFF)/ 255f, ((ThemeColors.secondaryColor>>8)&0xFF) / 255f, (ThemeColors.secondaryColor&0xFF) / 255f, 0.6f);
	     nebulaB.k(0, 3, 200 + 0);
	     nebulaB.g(30);
	     nebulaB.f(-45);

	     nebulaC = u0.a_2.d(280, 280, assets.galaxyRegion, true);
	     nebulaC.j(((ThemeColors.secondaryColor>>16)&0xFF)/ 255f, ((ThemeColors.secondaryColor>>8)&0xFF) / 255f, (ThemeColors.secondaryColor&0xFF) / 255f, 1f);
	     nebulaC.k(0, 6, 300 + 0);
	     nebulaC.g(30);
	     nebulaC.f(-45);


	     dustSprite = u0.a_2.d(640, 640, assets.itemRegionA, true);
	     dustSprite.k(0, 0, 100 + 0);
	     dustSprite.g(30);
	     dustSprite.f(-45);

	     starSprite = u0.a_2.d(320, 320, assets.itemRegionB, true);
	     starSprite.j(1, 1, 1, brightnessEffect?0.6f:1);
	     starSprite.k(0, 4, 250 + 0);
	     starSprite.g(30);
	     starSprite.f(-45);

	     sparkleSprite = u0.a_2.d(160, 160, assets.itemRegionC, true);
	     sparkleSprite.k(0, 10, 400 + 0);
	     sparkleSprite.g(15);
	     sparkleSprite.f(-25);

	     glowSprite = u0.a_2.d(220, 220, assets.itemRegionD, true);
	     glowSprite.k(0, 10, 400 + 0);
	     glowSprite.g(30);
	     glowSprite.f(-45);

	     Random random = new Random();
	     
	     stars = new u0.a_2[starCount];
	     
	     for (int i = 0; i < stars.length; i++) {
	         // Star sizes run from 6 to 17.
	         int size = random.nextInt(12) + 6;
	
	         // Stars are spread over the middle half of the screen, from -w/4 to +w/4 and likewise
	         // for height, with z from 100 to 500.
	         float x = random.nextFloat() * ScreenConfig.getWidth() / 2 - ScreenConfig.getWidth() / 4.0f;
	         float y = random.nextFloat() * ScreenConfig.getHeight() / 2 - ScreenConfig.getHeight() / 4.0f;
	         float z = random.nextFloat() * 400 + 100;
	
	         stars[i] = u0.a_2.d(size, size, assets.itemRegion, true);
	         
	         
	         if(brightnessEffect)stars[i].i(770, 1);
	         
         
	         float intensity = 0.6f + random.nextFloat() * 0.4f;
	         stars[i].j(1, 1, 1, intensity);
	         stars[i].k(x, y, z + 0);
	         stars[i].f = new x0.f_2(-x, -y);
	         stars[i].g(10);
	         stars[i].f(-15);
	     }
	     
	     if(brightnessEffect)nebulaC.i(770, 1);
	     
	     // This must run after centerX and tiltRange are final, because the scroll bounds are
	     // derived from them.
	     touchHandler.initScroll(5);
	     
     }



     public class TouchListener implements w0.a_2.b_2
     {
         @Override
         public boolean b(float arg0, float arg1, int pointer) {
         	dragging=true;
             return false;
         }

         @Override
         public boolean e(float pointerX, float pointerY,float deltaX,float deltaY) {
        	 
        	if(RenderState.Running != state)
             	return false;
        	
        	if(cameraEnabled)
        	{
	
	    	 if (touching || !cameraMovement) 
	         {
	         	cameraX = cameraPos = centerX;
	         } 
	         else
	         {	 
				
				// Only the sign of deltaX is used. Each drag event moves the camera a fixed speed
				// of 3.
				if (deltaX != 0) {
					
					if (deltaX > 0)
					lastDelta = speed ;
			  	  else
					lastDelta = -speed ;
			  	  
					velocity += lastDelta;
					
					// Reversing direction first zeroes the built-up velocity without moving, so
					// the first event after a reversal is absorbed.
					if (lastDelta < 0) {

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
					
					// The camera position is clamped to centerX ± halfRange, which is ±100 by
					// default.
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
         public boolean d(float x, float y, int pointer, int button) {
         	if (state != RenderState.Running)
                 return false;
         	dragging=false;
         	velocity = 0;
             return false;
         }

         @Override
         public boolean g(float x, float y) {
             return false;
         }

         @Override
         public boolean c(float x, float y) {
             return false;
         }

     	@Override
     	public boolean i(float x, float y, int pointer, int button) {
     		return false;
     	}

     	@Override
     	public boolean f(float x, float y, int pointer, int count) {
     		return false;
     	}

     	@Override
     	public boolean h(x0.f_2 initialFirstPointer,
     			x0.f_2 initialSecondPointer, x0.f_2 firstPointer,
     			x0.f_2 secondPointer) {
     		return false;
     	}

     	@Override
     	public void a() {
     		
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

 		public void initScroll(int steps)
 	  	  {
 	      
 	  	  cameraStart = ScreenConfig.getBaseSize();
 	      // For example, width 800, base size 480 and 5 steps give |320 * 0.6 / 4| = 48. With 1
 	      // step the float division gives infinity.
 	      maxVelocity=Math.abs((ScreenConfig.getWidth()  - cameraStart) * 0.6f / (steps - 1));
 	     cameraPos=centerX;
 	        halfRange=tiltRange*0.5f; 


 	  		maxX=centerX+halfRange*1.0f;
 	  		
 	  		minX=centerX-halfRange*1.0f;
 	  		}
     }
     
}
