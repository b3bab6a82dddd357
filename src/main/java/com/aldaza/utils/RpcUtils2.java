package com.aldaza.utils;

import com.aldaza.content.content;
import com.braletec.imusic.AldazaApplication;
import com.iring.dao.MusicDao;

import org.json.rpc.client.AndroidJsonRpcInvoker;
import org.json.rpc.client.HttpJsonRpcClientTransport;
import org.json.rpc.commons.GsonTypeChecker;

import java.net.MalformedURLException;
import java.net.URL;

public class RpcUtils2 {

	/**
	 * A proxy of the server's "music" service at content.server + "rpc", falling back to the
	 * cached answer when a call fails.
	 */
	public static MusicDao getMusicDao() {
		try {
			// A new invoker and transport on each call; the application instance must exist
			// already.
			AndroidJsonRpcInvoker invoker = new AndroidJsonRpcInvoker(new GsonTypeChecker(), AldazaApplication.getInstance());
			return invoker.get(new HttpJsonRpcClientTransport(new URL(content.server + "rpc")), "music", MusicDao.class);
		} catch (MalformedURLException e) {
			// Only a malformed content.server fails here, so it surfaces unchecked.
			throw new IllegalStateException(e);
		}
	}
}
