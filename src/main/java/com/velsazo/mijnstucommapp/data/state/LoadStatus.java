package com.velsazo.mijnstucommapp.data.state;

/**
 * The dashboard sends FINISHED after ERROR when it has no cards.
 */
public enum LoadStatus {
	
	/** Resource data is returned as intended. */
	SUCCESS,
	
	/** Resource returned an error. */
	ERROR,
	
	/** A request has been sent */
	LOADING,
	
	/** All requests have been finished */
	FINISHED
}
