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

    /**
     * Rebuilds the list on every call. Keywords match as case-insensitive substrings, so "Fog,Ice"
     * starts both. The list follows the check order below, not the input order, and a repeated
     * keyword adds one effect.
     */
    public void startEffects(String effects)
    {
        effectList.clear();
        // An empty string leaves the list empty and starts nothing.
        if ( !effects.equals("")) {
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
        for ( Effect effect : effectList ) {
            effect.startEffect();
        }
    }

    /**
     * Checks keywords in the same order as startEffects and returns the element at a fixed
     * position for the first match. Returns null when nothing matches. LinkedList.get throws
     * IndexOutOfBoundsException when the list is shorter than that position.
     */
    public Effect getEffects(String effects)
    {
        if ( !effects.equals("")) {
            if (effects.toLowerCase().contains("fog")) {
                return effectList.get(0);
            }
            if (effects.toLowerCase().contains("dirt")) {
                return effectList.get(1);
            }
            if (effects.toLowerCase().contains("ice")) {
                return effectList.get(2);
            }
            if (effects.toLowerCase().contains("froze")) {
                return effectList.get(3);
            }
            if (effects.toLowerCase().contains("cold")) {
                return effectList.get(4);
            }
            if (effects.toLowerCase().contains("fire")) {
                return effectList.get(5);
            }
            if (effects.toLowerCase().contains("gum")) {
                return effectList.get(6);
            }
        }
        return null;
    }

    /**
     * Stops only the effects built by the last startEffects call.
     */
    public void stopEffects() {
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

    enum MyEnum {
        fog, dirt, ice, cold, froze, fire, gum
    }
}
