/*
 * Turns a keyword string into running effects, finds them again and stops them. Keywords are
 * matched as case-insensitive substrings in the fixed order fog, dirt, ice, froze, cold, fire,
 * gum, so one string can start several effects, each at most once. effectList is shared state:
 * startEffects rebuilds it, while getEffects and stopEffects read it.
 */
package com.renralin;

import com.renralin.Effects.Cold;
import com.renralin.Effects.Dirt;
import com.renralin.Effects.Fire;
import com.renralin.Effects.Fog;
import com.renralin.Effects.Froze;
import com.renralin.Effects.Gum;
import com.renralin.Effects.Ice;

import java.util.LinkedList;

public class EffectManager {
    MainActivity activity;
    private LinkedList<Effect> effectList;

    EffectManager(MainActivity iactivity) {
        this.activity = iactivity;
        effectList = new LinkedList<Effect>();
    }

    public void startEffects(String effects)
    {
        // Clearing drops earlier effects without calling stopEffect on them, so stopEffects must
        // run first if their sprites and timers are to be removed.
        effectList.clear();
        if ( !effects.equals("")) {
            // Example: "Fog, Ice" lowercases to "fog, ice", which adds Fog and then Ice; an empty
            // string adds nothing.
            if (effects.toLowerCase().contains("fog")) {
                effectList.add(new Fog(activity));
            }
            if (effects.toLowerCase().contains("dirt")) {
                effectList.add(new Dirt(activity));
            }
            if (effects.toLowerCase().contains("ice")) {
                effectList.add(new Ice(activity));
            }
            if (effects.toLowerCase().contains("froze")) {
                effectList.add(new Froze(activity));
            }
            if (effects.toLowerCase().contains("cold")) {
                effectList.add(new Cold(activity));
            }
            if (effects.toLowerCase().contains("fire")) {
                effectList.add(new Fire(activity));
            }
            if (effects.toLowerCase().contains("gum")) {
                effectList.add(new Gum(activity));
            }
        }
        // Effects start only after the whole list is built, in the keyword order above.
        for ( Effect effect : effectList ) {
            effect.startEffect();
        }
    }

    /**
     * Checks keywords in the same order as startEffects and returns the started effect of the
     * first match. Returns null when nothing matches or that effect was not started.
     */
    public Effect getEffects(String effects)
    {
        // With "ice fire" only Ice is looked up, because the first matching keyword returns at
        // once.
        if ( !effects.equals("")) {
            if (effects.toLowerCase().contains("fog")) {
                return findEffect(Fog.class);
            }
            if (effects.toLowerCase().contains("dirt")) {
                return findEffect(Dirt.class);
            }
            if (effects.toLowerCase().contains("ice")) {
                return findEffect(Ice.class);
            }
            if (effects.toLowerCase().contains("froze")) {
                return findEffect(Froze.class);
            }
            if (effects.toLowerCase().contains("cold")) {
                return findEffect(Cold.class);
            }
            if (effects.toLowerCase().contains("fire")) {
                return findEffect(Fire.class);
            }
            if (effects.toLowerCase().contains("gum")) {
                return findEffect(Gum.class);
            }
        }
        return null;
    }

    /**
     * isInstance also accepts subclasses of the requested type, and the first match in list order
     * wins.
     */
    private Effect findEffect(Class<? extends Effect> type) {
        for ( Effect effect : effectList ) {
            if (type.isInstance(effect)) {
                return effect;
            }
        }
        return null;
    }

    public void stopEffects() {
        // The list is not cleared here, so getEffectList still returns the stopped effects until
        // the next startEffects.
        for ( Effect effect : effectList ) {
            effect.stopEffect();
        }
    }

    public LinkedList<Effect> getEffectList() {
        return effectList;
    }

    public enum addictionGoodsType {
        Empty, Lamp, Salt, Heater, Extinguisher, PunkTruck, Sand
    }

    public enum truckGoodsType {
        RegularTruck, MiddleTruck, BigTruck, MagicTruck, PunkTruck, GoldTruck, FlyTruck
    }

    enum EffectName {
        fog, dirt, ice, cold, froze, fire, gum
    }
}
