/*
 * One page of Music from the remote service, held in datas.
 */
package com.iring.rpc;

import com.iring.entity.Music;

import java.io.Serializable;
import java.util.List;

public class MusicRpc implements Serializable {
	private static final long serialVersionUID = 1L;
	public List<Music> datas;

	public List<Music> getDatas() {
		return datas;
	}
}
