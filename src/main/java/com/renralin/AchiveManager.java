/*
 * Picks the achievement tier that the player's total score has reached. When a round starts, it
 * turns that tier's stones into physics treasures and drops them into the treasure scene, one per
 * second. The constructor runs fillAchiveList and then calcCurrentAchive. startAchive builds the
 * bodies and registers the drop timer on the engine's update thread. stopAchive, also on that
 * thread, unregisters the timer, detaches the dropped sprites and destroys every body. Both
 * runnables share the treasures list and the timer field, and stopAchive empties the list so the
 * next round starts from nothing.
 */
package com.renralin;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.renralin.Achives.Achive1;
import com.renralin.Achives.Achive2;
import com.renralin.Achives.Achive3;
import com.renralin.Achives.Achive4;
import com.renralin.Achives.Achive5;
import com.renralin.Achives.Achive6;
import com.renralin.Achives.Achive7;
import com.renralin.Achives.Achive8;
import com.renralin.Achives.Achive9;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;

public class AchiveManager {
	MainActivity activity;
	private List<Treasure> treasures;
	private Achive achive;
	private List<Achive> achiveList;
	// int for total score to next achive
	private int nextAchive;
	// stones needed by the current achive
	private int currentAchive;
	private TimerHandler timer;

	public AchiveManager(MainActivity activity) {
		this.activity = activity;
		treasures = new LinkedList<Treasure>();
		achiveList = new LinkedList<Achive>();
		fillAchiveList();
		calcCurrentAchive();
	}

	/**
	 * Strictly greater, so a total exactly equal to nextAchive does not count.
	 */
	private boolean isScoresEnoughtoAchive() {
		if (activity.getProfile().getTotalScores() > nextAchive)
			return true;
		else
			return false;
	}

	/**
	 * Walks the tiers in list order. Until a tier above the total has been seen, each tier scoring
	 * at most the total becomes current. The first tier scoring above the total sets nextAchive,
	 * and from then on the nextAchive == 0 check skips every later tier. Example: scores 100, 300,
	 * 600 with a total of 350 give current 300 and next 600. If the first tier is already above
	 * the total, currentAchive stays 0.
	 */
	public void calcCurrentAchive() {
		nextAchive = 0;
		currentAchive = 0;
		for (Achive ach : achiveList) {
			if (nextAchive == 0) {
				if (ach.getScore() > activity.getProfile().getTotalScores()) {
					nextAchive = ach.getScore();
				} else {
					achive = ach;
					currentAchive = ach.getStonesNeed();
				}
			}
		}
		// No tier scored above the total, so the last tier becomes both the current and the next
		// one.
		if (nextAchive == 0) {
			nextAchive = achiveList.get(achiveList.size() - 1).getScore();
			currentAchive = achiveList.get(achiveList.size() - 1)
					.getStonesNeed();
			achive = achiveList.get(achiveList.size() - 1);
		}
	}

	public void fillAchiveList() {
		achiveList.add(new Achive1(activity));
		achiveList.add(new Achive2(activity));
		achiveList.add(new Achive3(activity));
		achiveList.add(new Achive4(activity));
		achiveList.add(new Achive5(activity));
		achiveList.add(new Achive6(activity));
		achiveList.add(new Achive7(activity));
		achiveList.add(new Achive8(activity));
		achiveList.add(new Achive9(activity));
	}

	public int getCurrentAchive() {
		return currentAchive;
	}

	public int getNextAchive() {
		return nextAchive;
	}

	/**
	 * Any tier that needs more than zero stones counts as reached.
	 */
	public boolean isAchiveRiched() {
		if (currentAchive > 0)
			return true;
		else
			return false;
	}

	/**
	 * generateAchive fills the stone list first. Bodies are then created inside runOnUpdateThread,
	 * so the physics world changes between engine updates rather than during a step.
	 */
	public void generateAchiveObjects() {
		if (achive != null) {
			achive.generateAchive();
			activity.getEngine().runOnUpdateThread(new Runnable() {
				public void run() {
					System.out.println(achive.getStoneList().size());
					for (AnimatedSprite sprite : achive.getStoneList()) {
						Treasure tr = new Treasure();
						tr.texture = sprite;
						tr.texture.animate(100);
						tr.body = PhysicsFactory.createCircleBody(
								activity.getPhisicsWorld(), tr.texture,
								BodyDef.BodyType.DynamicBody,
								activity.getFixtureDef());
						// Stays inactive, out of the simulation, until the timer places it in the
						// scene.
						tr.body.setActive(false);
						tr.active = false;
						treasures.add(tr);
					}

					// drop one treasure into the scene every second
					timer = new TimerHandler(1, true, new ITimerCallback() {
						// The iterator is created with this callback, after the loop above has
						// filled treasures. It advances one treasure per tick; once it is used up,
						// the repeating timer keeps firing but does nothing.
						ListIterator<Treasure> it = treasures.listIterator();

						@Override
						public void onTimePassed(TimerHandler timerHandler) {

							if (it.hasNext()) {
								Treasure treasure = it.next();
								// Positions are in physics units, pixels divided by 32. Example: a
								// camera 800 wide and a 64-pixel sprite give x = (400 + 32) / 32 =
								// 13.5 and y = (5 + 32) / 32 ≈ 1.16.
								float adjustX = treasure.texture.getWidth() / 2;
								float adjustY = treasure.texture.getHeight() / 2;

								float angle = treasure.body.getAngle();
								Vector2 v2 = Vector2Pool.obtain(
										((activity.mCamera.getWidth() / 2) + adjustX)
												/ 32, (5 + adjustY) / 32);
								// The body keeps its current angle. It is only activated now, when
								// it is placed, so it joins the simulation at the drop point.
								treasure.body.setTransform(v2, angle);
								treasure.body.setActive(true);
								Vector2Pool.recycle(v2);

								activity.getTreasureScene().attachChild(
										treasure.texture);

								// The connector makes the sprite follow the body's position and
								// rotation on each physics step.
								activity.getPhisicsWorld()
										.registerPhysicsConnector(
												new PhysicsConnector(
														treasure.texture,
														treasure.body, true,
														true));

								// Pushes the treasure to the right at 3 units while keeping its
								// current vertical speed.
								treasure.body.setLinearVelocity(new Vector2(3,
										treasure.body.getLinearVelocity().y));

								treasure.active = true;
							}

						}
					});
					activity.getTreasureScene().registerUpdateHandler(timer);

				}
			});
		}
	}

	/**
	 * Does nothing when the current tier needs no stones.
	 */
	public void startAchive() {
		if (isAchiveRiched()) {
			generateAchiveObjects();
		}
	}

	/**
	 * The treasures list is filled only on the update thread, so this check sees it empty until
	 * the build runnable has run. clearAchive runs on the caller's thread, before the teardown is
	 * queued.
	 */
	public void stopAchive() {
		if (treasures.size() != 0) {
			achive.clearAchive();
			activity.getEngine().runOnUpdateThread(new Runnable() {
				public void run() {
					activity.getTreasureScene().unregisterUpdateHandler(timer);
					for (Treasure tr : treasures) {
						PhysicsConnector pc = activity.getPhisicsWorld()
								.getPhysicsConnectorManager()
								.findPhysicsConnectorByShape(tr.texture);
						// Only treasures the timer already dropped have a connector and a sprite
						// in the scene; every body is destroyed.
						if (pc != null) {
							activity.getPhisicsWorld()
									.unregisterPhysicsConnector(pc);
							tr.texture.detachSelf();

						}
						tr.body.setActive(false);
						activity.getPhisicsWorld().destroyBody(tr.body);
					}
					// A later round fills the list again for its own timer.
					treasures.clear();
				}
			});

		}
	}

	/**
	 * Returns null until the first round has built its timer.
	 */
	public TimerHandler getAchiveTimer() {
		if (timer != null)
			return timer;
		else
			return null;
	}

	public List<Achive> getAchiveList() {
		return achiveList;
	}
}
