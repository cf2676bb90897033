/*
 * Immutable wrapper that pairs a LoadStatus with optional data and an error code and message. It
 * can only be built through the four static factories: only success() carries data, and only
 * error() sets a code and message.
 */
package com.velsazo.mijnstucommapp.data.state;

/**
 * A generic class that holds a value with its loading status.
 */
public class LoadResult<T> {
	
	public final LoadStatus status;
	public final T data;
	/**
	 * Stays 0 for every factory except error(), which stores whatever code it is given, including
	 * 0.
	 */
	public final int code;
	public final String message;
	
	private LoadResult(LoadStatus status, T data, int code, String message) {
		this.status = status;
		this.data = data;
		this.code = code;
		this.message = message;
	}
	
	public static <T> LoadResult<T> success(T data) {
		return new LoadResult<>(LoadStatus.SUCCESS, data, 0, null);
	}
	
	public static <T> LoadResult<T> error(int code, String message) {
		return new LoadResult<>(LoadStatus.ERROR, null, code, message);
	}
	
	public static <T> LoadResult<T> loading() {
		return new LoadResult<>(LoadStatus.LOADING, null, 0, null);
	}
	
	public static <T> LoadResult<T> finished() {
		return new LoadResult<>(LoadStatus.FINISHED, null, 0, null);
	}
}
