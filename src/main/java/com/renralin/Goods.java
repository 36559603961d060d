package com.renralin;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Shop item with price, bought and active flags, sprites and localized texts. Subclasses supply
 * activation and the main sprite.
 */
public abstract class Goods {

	private String goodType;					//type of good
	
	//stats of good
	private int price;							//price of good
	private boolean bought;
	private boolean forPlayer;
	private boolean active;
	protected AnimatedSprite sprite;			//sprite of good
	
	private Sprite lockSprite;
	private Sprite activateSprite;	
	
	protected ChangeableText details;
	protected ChangeableText priceText;
	
	private	String detailsStr_eng; 		    // Eng text for goods
	private String detailsStr_rus; 			// Rus text for goods	
	private Sprite goodSprite;
	private String priceTextStr;
	
	protected MainActivity activity;

	/** Abstract methods specific for each goods */
	
	public abstract	void activateGood();
	public abstract void createMainGoodSprite();
		
	/** Get price of good */
	
	public int getPrice()
	{
		return price;
	}
	
	/** Set price of good */
	
	public void setPrice(int newPrice)
	{
		price = newPrice;
	}
	
	public Sprite getSprite()
	{
		return goodSprite;
	}
	
	/**
	 * Must run before setGoodDetailsText and setPriceText, which position their text by this
	 * sprite's width.
	 */
	public void setSprite(TextureRegion texture)
	{
		goodSprite = new Sprite(0,0,texture);
		
		lockSprite = new Sprite(0,0, activity.textureManager.textures[120]);
		activateSprite = new Sprite(0,0, activity.textureManager.textures[15]);		
	}
	
	public void setActive() {
		
		// Only bought goods can become active. First the manager deactivates goods of the same
		// group (truck goods when forPlayer is set, addition goods otherwise).
		if(bought){
		
			if(activity.getGoodsManager() != null) {
			
				if(this.forPlayer) { 
					
					activity.getGoodsManager().disActivateTruckGood();
				}
			
				else activity.getGoodsManager().disActivateAdditionGood();
			
			}	
		
			if(activity.getGameSceneManager() != null) {
			
				active = true;
			
				// The shop menu is redrawn only while the shop is the current scene.
				if(activity.getGameSceneManager() != null)
					if(activity.getGameSceneManager().currentScene.equals("ShopScene"))
						activity.getShopScene().getShopMenuScene().updateShopMenuScene();
			}
		
			else active = true;
		}			
	}
	
	public void setInActive() {
		
		active = false;
	}
	
	public boolean isActive() {
		
		return active;
	}
		
	public void setBought(boolean isBought) {
		
		bought = isBought;
	}
	
	
	public void checkBought() {
		
		// If goods are not bought yet and the number of income is higher then goods price, goods can be bought
		
		if(!bought && activity.getProfile().getIncome() > price) {
			
			activity.getSoundGameManager().playGameSound("buySound");
			
			bought = true;
			
			activity.getProfile().plusIncome(-price);
			activity.getShopScene().getShopMenuScene().updateShopMenuScene();
			activity.getShopScene().updateIncomeBar(activity.getProfile().getIncome());
		}		
	}
	
	public boolean isBought() {
		
		return bought;
	}
	
	public float getPositionX()
	{
		return goodSprite.getX();
	}
	
	public float getPositionY()
	{
		return goodSprite.getY();
	}
	
	public void setForPlayer(boolean forPlayer)
	{
		this.forPlayer = forPlayer;
	}
	
	public boolean isForPlayer() {
		
		return forPlayer;
	}
	
	/** Get lock sprite of good */
	
	public Sprite getLockSprite()
	{
		return lockSprite;
	}
	
	/** Get activate sprite of good */
	
	public Sprite getActivateSprite()
	{
		return activateSprite;
	}
	
	public void setActivateSprite(Sprite activate)
	{
		activateSprite = activate;
	}
	
	public String getAction()
	{		
		// "active" takes precedence over "bought"; the default is "none".
		return active?"active":bought?"bought":"none";
	}
	
	/** Return type (String) of good to determine the way of goods-object usage */
	  
	public String getGoodType()
	{
		return goodType;
	}
	
	/** Set type (String) of Good */
	
	public void setGoodType(String type)
	{
		goodType = type;
	}
	
	
    /** Set title and details of good for shop menu */

	public void setGoodDetailsText(String text_eng, String text_rus)
	{
		  // The initial string's length fixes how many characters this text can later hold, so
		  // localized details must not exceed it. It is placed 40 px inside the right edge of the
		  // good sprite.
		  details = new ChangeableText(goodSprite.getWidth()-40, 0,activity.getFontsManager().getFontBySize(30), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZабвгдеёжзиклмнопрстуфцчщьшэюяАБВГДЕЁЖЗИКЛМНОПРСТУФЦЧЩЬШЭЮЯ0123456789");
		  details.setColor(0,0,0);
		  
		  detailsStr_eng = text_eng; // Set default separate string for eng
		  detailsStr_rus = text_rus; // Set default separate string for rus
		  
		  return;
	}
	
	/** Set text of good details for Eng/Rus locale */
	
	public void setGoodDetails(){
		
		// Call this again after a language change; the text is not updated automatically.
		if (activity.getProfile().isRussian())
			
			details.setText(detailsStr_rus);
		
		else details.setText(detailsStr_eng);
	}
	
	public ChangeableText getGoodDetails()
	{
		return details;
	}
	
    /** Set price of good for shop menu */

	public void setPriceText(String text)
	{
		  // As with details, the initial string's length bounds the price text length.
		  priceText = new ChangeableText(goodSprite.getWidth(), 0,activity.getFontsManager().getFontBySize(45), "0123456789.$");
		  priceText.setColor(0.87843144f,0.6901961f, 0.08235294f);
		  priceText.setText(text);
		  
		  return;
	}
	
	public ChangeableText getPriceText()
	{
		return priceText;
	}
	
	public AnimatedSprite getAnimatedSprite()
	{
		return sprite;
	}
	public void setAnimatedSprite(AnimatedSprite sprite)
	{
		this.sprite = sprite;
	}
	
	/** Position the sprite depending on the number of the running level */
	
	public void setAdictPosition(float toiletX, float toiletY, float toasterX, float toasterY, float phoneX, float phoneY)
	{
		// Exactly one range applies: levels below 6 use the toilet coordinates, 6 to 10 the
		// toaster, and 11 or more the phone.
		if(activity.getLevelManager().getRunningLevel().number < 6)
			sprite.setPosition(toiletX, toiletY);
		
		if(activity.getLevelManager().getRunningLevel().number > 5 && activity.getLevelManager().getRunningLevel().number < 11)
			sprite.setPosition(toasterX, toasterY);
		
		if(activity.getLevelManager().getRunningLevel().number > 10)
			sprite.setPosition(phoneX, phoneY);
	}
}
