/*
 * Pairs a unit of work, workToDo, with onComplete for what follows it.
 */
package com.renralin;

public interface IAsyncCallback {
	public void workToDo();
	public void onComplete();
}
