/*
 * Keeps a fixed catalogue of goods, split by isForPlayer into truck goods and addition goods, and
 * tracks which ones are active. The constructor fills the list in a fixed order, then makes sure a
 * truck good is active. Lookups scan the whole list and return the last active match, so when
 * several goods of a kind are active, the later one in list order wins. A level calls the activate
 * methods at its start to apply each active good's effect.
 */
package com.renralin;

import com.renralin.Good.BigTruck;
import com.renralin.Good.Empty;
import com.renralin.Good.Extinguisher;
import com.renralin.Good.FlyTruck;
import com.renralin.Good.GoldTruck;
import com.renralin.Good.Heater;
import com.renralin.Good.Lamp;
import com.renralin.Good.MagicTruck;
import com.renralin.Good.MiddleTruck;
import com.renralin.Good.PunkTruck;
import com.renralin.Good.RegularTruck;
import com.renralin.Good.Salt;
import com.renralin.Good.Sand;

import java.util.LinkedList;

public class GoodsManager {
	
	private MainActivity activity;
	
	LinkedList<Goods> goodsList;
	
	
	GoodsManager(MainActivity activity){
		this.activity = activity;
		goodsList = new LinkedList<Goods>();
		// Order matters: checkActiveGood reads index 0, so the list must be filled first.
		fillGoodList();
		checkActiveGood();
	}
	
	/**
	 * The first entry, RegularTruck, is the good that checkActiveGood activates when no truck good
	 * is active.
	 */
	private void fillGoodList(){
		goodsList.add(new RegularTruck(activity));
		goodsList.add(new MagicTruck(activity));
		goodsList.add(new MiddleTruck(activity));
		goodsList.add(new PunkTruck(activity));
		goodsList.add(new BigTruck(activity));
		goodsList.add(new GoldTruck(activity));
		goodsList.add(new FlyTruck(activity));
		
		goodsList.add(new Empty(activity));
		goodsList.add(new Lamp(activity));
		goodsList.add(new Sand(activity));
		goodsList.add(new Salt(activity));
		goodsList.add(new Heater(activity));
		goodsList.add(new Extinguisher(activity));
	}
	
	/**
	 * Truck goods are applied before addition goods.
	 */
	public void activateAllActiveGoodsAtStart(){
		activateAllTruckGoods();
		activateAllAdictionGoods();
	}
	
	public void activateAllTruckGoods(){
		for(Goods g : goodsList){
			if(g.isForPlayer() && g.isActive()) g.activateGood();
		}
	 }
	
	public void activateAllAdictionGoods(){
		for(Goods g : goodsList){
			if(!g.isForPlayer() && g.isActive()) g.activateGood();
		}
	 }
	
	private void checkActiveGood(){
		// Fires only when no isForPlayer good is active, for example when nothing is active yet;
		// the first listed good is then made active.
		if(getActiveTruckGood()==null)goodsList.get(0).setActive();
	}
	
	/**
	 * Ignores isForPlayer, so if both a truck good and an addition good are active, it returns
	 * whichever comes later in the list.
	 */
	public Goods getActivePlayerGood(){
		Goods gResult=null;
		for(Goods g : goodsList){
			if(g.isActive()) gResult =g;
		}
		return gResult;
	}
	
	public Goods getActiveTruckGood(){
		Goods gResult=null;
		for(Goods g : goodsList){
			if(g.isForPlayer() && g.isActive()) gResult =g;
		}
		return gResult;
	}
	
	public Goods getActiveAdditionGood(){
		Goods gResult=null;
		for(Goods g : goodsList){
			if(!g.isForPlayer() && g.isActive()) gResult =g;
		}
		return gResult;
	}
	
	/**
	 * Clears at most one good, the one getActivePlayerGood finds, and does nothing when none is
	 * active.
	 */
	public void disActivatePlayerGood(){
		Goods g = getActivePlayerGood();
		if(g!=null) g.setInActive();
	}
	public void disActivateTruckGood(){
		Goods g = getActiveTruckGood();
		if(g!=null)g.setInActive();
	}
	public void disActivateAdditionGood(){
		Goods g = getActiveAdditionGood();
		if(g!=null)g.setInActive();
	}
	
	/**
	 * Builds a new list on each call, in catalogue order, so adding to it or removing from it
	 * leaves goodsList unchanged.
	 */
	public LinkedList<Goods> getPlayerGoodsList(){
		LinkedList<Goods> goodsPlayerList = new LinkedList<Goods>();
		for(Goods g : goodsList){
			if(g.isForPlayer()) goodsPlayerList.add(g);
		}
		return goodsPlayerList;
	}
	
	public LinkedList<Goods> getAddictionGoodsList(){
		LinkedList<Goods> goodsAddList = new LinkedList<Goods>();
		for(Goods g : goodsList){
			if(!g.isForPlayer()) goodsAddList.add(g);
		}
		return goodsAddList;
		
	}
	
	/**
	 * Returns the internal list itself, so changes made through it affect every lookup here.
	 */
	public LinkedList<Goods> getGoodsList(){
		return goodsList;
	}
	
}
