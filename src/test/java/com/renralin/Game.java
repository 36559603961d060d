/*
 * Drives MainActivity under Robolectric as a player would. start fakes the install time and an
 * accelerometer, then takes the activity through its lifecycle and waits for the main menu.
 * waitFor and pass keep idling the main looper while real time passes, so loader completions and
 * posted UI work run alongside the engine's own threads. Touches are given in camera coordinates
 * and scaled to the view, tilts go to the sensor listeners, and screen prints what is shown as
 * indented text that the tests search.
 */
package com.renralin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The device's part for the tests and Play: install time, an accelerometer, MainActivity through
 * its lifecycle, the main looper kept running while the engine runs, touches and the screen print.
 */
public class Game {
	/**
	 * Kept so that restart and finish can take the same activity through pause, stop and destroy.
	 */
	public ActivityController<MainActivity> controller;
	public MainActivity activity;

	/** Starts the game with its first install this many days ago, and waits for the main menu. */
	public static Game start(int daysSinceInstall) {
		Application app = RuntimeEnvironment.getApplication();
		// The L suffix keeps the product a long: as an int, 25 days (2,160,000,000 ms) would
		// overflow. For example, 13 days sets the install time 1,123,200,000 ms before now.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
				System.currentTimeMillis() - daysSinceInstall * 86400000L;
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// The sensor is added only when missing, so repeated starts in one environment keep a
		// single accelerometer.
		if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null)
			shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		Game game = new Game();
		game.launch();
		return game;
	}

	public static Game start() {
		return start(0);
	}

	private void launch() {
		// setup takes the activity through create, start and resume and makes it visible.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Both the scene manager's name and the engine's shown scene must be the menu; the 60 s
		// limit covers the whole asynchronous start-up load.
		waitFor(() -> "MenuScene".equals(scene()) && activity.getEngine().getScene() == activity.getMainMenuScene(), 60);
	}

	/** Finishes the activity and starts it again on the same app data. */
	public void restart() {
		// The Robolectric application is kept, so the new activity finds the same app data.
		controller.pause().stop().destroy();
		launch();
	}

	public void finish() {
		controller.pause().stop().destroy();
	}

	public String scene() {
		// This is the scene manager's own name for the screen, which can differ from the class
		// name, such as "MenuScene" for MainMenuScene.
		return activity.getGameSceneManager().currentScene;
	}

	/** Lets the main looper and the engine run until the condition holds; fails after the seconds. */
	public void waitFor(BooleanSupplier condition, double seconds) {
		// The deadline is in milliseconds: 2.5 seconds gives 2500.
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (true) {
			// Idling runs everything queued on the main looper before the condition is checked;
			// the 10 ms sleep lets the engine's update thread advance.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			// On a timeout, the printed screen is put into the failure message.
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out; screen:\n" + screen());
			sleep(10);
		}
	}

	/** Seconds pass while the main looper and the engine run. */
	public void pass(double seconds) {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			sleep(10);
		}
	}

	/** Waits until the loading and any scene fade are over. */
	public void settle() {
		// The first short pass gives a just-sent touch time to be handled, so a loader it starts
		// is already seen by isLoading.
		pass(0.1);
		waitFor(() -> !activity.isLoading(), 60);
		pass(0.4);
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		pass(0.05);
		touch(MotionEvent.ACTION_UP, x, y);
		pass(0.1);
	}

	/**
	 * Taps the centre of the menu item with this ID on the scene shown (or its child scene), then
	 * waits out the menus' double-click window (400 ms from the press).
	 */
	public void tapItem(int id) {
		// The shown scene is searched first, then its child scene, where menus put over a scene
		// keep their items.
		Scene scene = activity.getEngine().getScene();
		IEntity item = item(scene, id);
		if (item == null && scene.getChildScene() != null) item = item(scene.getChildScene(), id);
		if (item == null) throw new AssertionError("no item " + id + "; screen:\n" + screen());
		Shape shape = (Shape) item;
		tap(shape.getX() + shape.getWidth() / 2, shape.getY() + shape.getHeight() / 2);
		// tap already waited 0.15 s, so this brings the wait to 0.45 s after the press.
		pass(0.3);
	}

	private static IEntity item(Scene scene, int id) {
		for (Scene.ITouchArea area : scene.getTouchAreas())
			if (area instanceof IMenuItem && ((IMenuItem) area).getID() == id) return (IEntity) area;
		return null;
	}

	/** Taps, then waits for the screen it leads to. */
	public void tapAndSettle(float x, float y) {
		tap(x, y);
		settle();
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++) {
			pass(0.02);
			// Each move covers a further tenth of the way: from x 640 to x 964, step 5 is at 802.
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		pass(0.02);
		touch(MotionEvent.ACTION_UP, x2, y2);
		pass(0.1);
	}

	private void touch(int action, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// A view not yet measured reports width 0, and the scale then stays 1. On a
		// 2560-pixel-wide view, sx is 2 and camera x 640 becomes 1280.
		float sx = view.getWidth() > 0 ? view.getWidth() / (float) activity.getCameraWidth() : 1;
		float sy = view.getHeight() > 0 ? view.getHeight() / (float) activity.getCameraHeight() : 1;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * sx, y * sy, 0);
		view.dispatchTouchEvent(event);
		// The event is obtained from the pool, so it is recycled once dispatched.
		event.recycle();
	}

	/** The accelerometer's x reading from now on. */
	public void tilt(float x) {
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		SensorEvent event = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				new float[] {x, 0, 9.8f}).setTimestamp(System.nanoTime()).build();
		shadowOf(sensors).sendSensorEventToListeners(event);
	}

	/** Runs the game's own code on the update thread, between two ticks, and waits for it. */
	public void onUpdateThread(Runnable runnable) {
		CountDownLatch done = new CountDownLatch(1);
		activity.runOnUpdateThread(() -> {
			runnable.run();
			done.countDown();
		});
		// Waits up to 2 s, idling the main looper meanwhile.
		waitFor(() -> done.getCount() == 0, 2);
	}

	/** What a player would see, as text, taken on the update thread between two ticks. */
	public String screen() {
		final StringBuilder out = new StringBuilder();
		final CountDownLatch done = new CountDownLatch(1);
		activity.runOnUpdateThread(new Runnable() {
			public void run() {
				print(out);
				done.countDown();
			}
		});
		try {
			// If the update thread gives no answer in 2 s, the screen is printed from the calling
			// thread after any partial text is cleared.
			if (!done.await(2, TimeUnit.SECONDS)) {
				out.setLength(0);
				print(out);
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return out.toString();
	}

	private void print(StringBuilder out) {
		Scene scene = activity.getEngine().getScene();
		out.append("scene ").append(name(scene)).append('\n');
		printScene(scene, out, "  ");
		// The HUD is printed only while it is set and has a camera; while paused its camera is
		// null, so it drops out of the print.
		if (activity.mCamera.getHUD() != null && activity.mCamera.getHUD().getCamera() != null) {
			out.append("  hud ").append(name(activity.mCamera.getHUD())).append('\n');
			printEntity(activity.mCamera.getHUD(), out, "    ");
		}
		for (Music music : activity.getEngine().getMusicManager().getMusics())
			if (music.isPlaying()) out.append("music ").append(music.getAssetPath()).append('\n');
		Intent intent;
		// Reading the started intents drains them, so each one appears in just one print.
		while ((intent = shadowOf(activity).getNextStartedActivity()) != null)
			out.append("intent ").append(intent.getAction()).append(' ').append(intent.getData()).append('\n');
	}

	private void printScene(Scene scene, StringBuilder out, String indent) {
		// A background is printed only while it is enabled.
		if (scene.getBackground() != null && scene.isBackgroundEnabled())
			out.append(indent).append("background ").append(scene.getBackground().getSprite().getTextureRegion().getAssetPath()).append('\n');
		printEntity(scene, out, indent);
		if (scene.getChildScene() != null) {
			out.append(indent).append("child scene ").append(name(scene.getChildScene())).append('\n');
			printScene(scene.getChildScene(), out, indent + "  ");
		}
	}

	private void printEntity(IEntity parent, StringBuilder out, String indent) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			IEntity e = parent.getChild(i);
			// An invisible entity is skipped together with all its children.
			if (!e.isVisible()) continue;
			String at = " at (" + Math.round(e.getX()) + ", " + Math.round(e.getY()) + ")";
			if (e instanceof Text)
				out.append(indent).append("text \"").append(((Text) e).getText().replace("\n", "\\n")).append('"').append(at);
			else if (e instanceof Sprite)
				out.append(indent).append("sprite ").append(((Sprite) e).getTextureRegion().getAssetPath()).append(at);
			else if (e instanceof Rectangle)
				out.append(indent).append("rect ").append(Math.round(((Rectangle) e).getWidth())).append('x')
						.append(Math.round(((Rectangle) e).getHeight())).append(at);
			else
				out.append(indent).append(name(e)).append(at);
			// Alpha is printed only below 1, such as "alpha 0.5" on a locked chooser icon.
			if (e.getAlpha() < 1) out.append(" alpha ").append(e.getAlpha());
			out.append('\n');
			printEntity(e, out, indent + "  ");
		}
	}

	private static String name(Object o) {
		Class<?> c = o.getClass();
		while (c.getSimpleName().isEmpty()) c = c.getSuperclass();
		return c.getSimpleName();
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
