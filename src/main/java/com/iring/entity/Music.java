/*
 * A music record whose fields are filled directly. toString returns the name, so adapters show it.
 */
package com.iring.entity;

import java.io.Serializable;

public class Music implements Serializable {
	private static final long serialVersionUID = 1L;
	public Integer id;
	public String name;
	/** Path under content.mp3server. */
	public String url;
	public Integer type;

	@Override
	public String toString() {
		return name;
	}
}
