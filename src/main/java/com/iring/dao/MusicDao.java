package com.iring.dao;

import com.iring.rpc.MusicRpc;

/**
 * The remote "music" service; pages count from 0.
 */
public interface MusicDao {

	/**
	 * A page shorter than size is taken by callers as the last.
	 */
	MusicRpc pageByType(int type, int size, int page);

	MusicRpc pageByName(String name, int size, int page);
}
