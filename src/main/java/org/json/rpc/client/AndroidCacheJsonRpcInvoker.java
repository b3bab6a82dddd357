/*
 * Builds dynamic proxies for json-rpc service interfaces whose calls are answered only from
 * serialized objects stored in the app's private files, never by a network request. get() checks
 * each interface with the TypeChecker and wraps them all in one proxy. Every proxied call reaches
 * invoke(), which builds an MD5 key from the handle, method name and arguments and loads that file
 * through readObject(). saveObject(), isCacheDataFailure(), work() and sendRequest() share the
 * same Context and file naming as the network invoker in this package, so a result that invoker
 * saved under a key is what this one returns.
 */
package org.json.rpc.client;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.braletec.imusic.AldazaApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Random;
import java.util.UUID;

import org.afinal.simplecache.ACache;
import org.json.rpc.commons.GsonTypeChecker;
import org.json.rpc.commons.TypeChecker;
import org.json.rpc.commons.Utils;

/**
 * Supplies client objects of remote json-rpc services whose interface
 * method calls are answered from the local cache, using reflection.
 * Interfaces are checked using the specified {@link TypeChecker}.
 * Generally, {@link GsonTypeChecker} is preferred, which uses the gson
 * libraries.
 * 
 */
public final class AndroidCacheJsonRpcInvoker {
	/**
	 * Source of the random "id" field that sendRequest puts in each JSON-RPC request.
	 */
	private final Random rand = new Random();
	private final TypeChecker typeChecker;

	public int maxWorkTime = 3;
	/**
	 * Every cache file name is resolved against this Context's private files directory, so it must
	 * be non-null before any read, write or connectivity check.
	 */
	private Context context;
	private ACache aCache;
	
	public AndroidCacheJsonRpcInvoker(final TypeChecker typeChecker,
			final int maxWorkTime) {
		// Uses the application instance returned by getInstance() as the Context.
		this(typeChecker, maxWorkTime, AldazaApplication.getInstance());
	}
	
	public AndroidCacheJsonRpcInvoker(final TypeChecker typeChecker,
			final int maxWorkTime , final Context context) {
		this.typeChecker = typeChecker;
		this.maxWorkTime = maxWorkTime;
		this.context  = context;
		// Opens an ACache store named "androidrpc" on the same Context.
		aCache = ACache.get(context, "androidrpc");
	}

	public AndroidCacheJsonRpcInvoker() {
		// Chains through the two-argument constructor below, so this ends with a GsonTypeChecker
		// and maxWorkTime 1.
		this(new GsonTypeChecker(), AldazaApplication.getInstance());
	}

	private boolean isRefresh = true;

	public boolean isRefresh() {
		return isRefresh;
	}

	public void setRefresh(boolean isRefresh) {
		this.isRefresh = isRefresh;
	}

	public AndroidCacheJsonRpcInvoker(final TypeChecker typeChecker,final Context context) {
		this(typeChecker, 1, context);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(
			final JsonRpcClientTransport transport,final String handle ,
			final Class<T>... classes) {
		// Each interface is handed to the TypeChecker before the proxy exists, so it can reject
		// one before any call is made.
		for (final Class<T> clazz : classes) {
			typeChecker.isValidInterface(clazz);
		}
		// One proxy implements every given interface and is cast to T; it is defined in this
		// class's class loader.
		return (T) Proxy.newProxyInstance(
				AndroidCacheJsonRpcInvoker.class.getClassLoader(), classes,
				new InvocationHandler() {
					@Override
					public Object invoke(final Object proxy,
							final Method method, final Object[] args)
							throws Throwable {
						// Every call on the proxy, including equals, hashCode and toString, lands
						// here with the handle and transport fixed when get() was called.
						return AndroidCacheJsonRpcInvoker.this.invoke(handle , transport,
								method, args);
					}
				});
	}
	
	private boolean isReadDataCache(final String cachefile) {
		return readObject(cachefile) != null;
	}

	private boolean isExistDataCache(final String cachefile) {
		boolean exist = false;
		// getFileStreamPath resolves the name in the same private directory that openFileInput and
		// openFileOutput use, so existence checks and reads agree.
		final File data = context.getFileStreamPath(cachefile);
		if (data.exists())
			exist = true;
		return exist;
	}

	public Serializable readObject(final String file) {
		// A missing file yields null at once instead of reaching openFileInput.
		if (!isExistDataCache(file))
			return null;
		Serializable data = null;
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try {
			fis = context.openFileInput(file);
			ois = new ObjectInputStream(fis);
			data = (Serializable) ois.readObject();
		} catch (final FileNotFoundException e) {
		} catch (final Exception e) {
			e.printStackTrace();
			// 反序列化失败 - 删除缓存文件
			if (e instanceof InvalidClassException) {
				final File data_ = context.getFileStreamPath(file);
				data_.delete();
			}
		} finally {
			// Each stream is closed in its own try, so a stream that was never opened (still null)
			// throws and is swallowed without stopping the other close.
			try {
				ois.close();
			} catch (final Exception e) {
			}
			try {
				fis.close();
			} catch (final Exception e) {
			}
		}
		return data;
	}

	public boolean isCacheDataFailure(final String cachefile) {
		boolean failure = false;
		final File data = context.getFileStreamPath(cachefile);
		// Stale when older than CACHE_TIME: a file last modified 61 minutes ago gives 3,660,000 >
		// 3,600,000, so this returns true; a missing file is also reported as failed.
		if (data.exists()
				&& (System.currentTimeMillis() - data.lastModified() > CACHE_TIME))
			failure = true;
		else if (!data.exists())
			failure = true;
		return failure;
	}

	public boolean saveObject(final Serializable ser, final String file) {
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		boolean flag = false;
		try {
			// MODE_PRIVATE replaces any earlier file with the same name instead of appending to
			// it.
			fos = context.openFileOutput(file, Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(ser);
			oos.flush();
			// Set only after both the write and the flush succeed; errors while closing do not
			// change the result.
			flag = true;
		} catch (final Exception e) {
			e.printStackTrace();
		} finally {
			try {
				oos.close();
			} catch (final Exception e) {
			}
			try {
				fos.close();
			} catch (final Exception e) {
			}
		}
		return flag;
	}

	/**
	 * This invoker answers only from the cache. It reads the stored object under the same MD5 key
	 * that the network invoker writes, and returns null when nothing usable is stored, or the
	 * default of a primitive return type.
	 */
	private Object invoke(final String handle_name, final JsonRpcClientTransport transport,
			final Method method, final Object[] args) throws Throwable {
		Object o = null;
		// Example: handle "user", method "find", args {5} give "userfind5/", which is then hashed
		// into the file name.
		final String cachekey = handle_name + method.getName()+getKey(args);	
		final String cacheKey = Utils.getMD5Str(cachekey);		
		o=readObject(cacheKey);
		if (o == null && method.getReturnType().isPrimitive() && method.getReturnType() != Void.TYPE) {
			// A new one-element array of a primitive type holds that type's zero value, so reading
			// element 0 boxes 0, false or the like.
			o = Array.get(Array.newInstance(method.getReturnType(), 1), 0);
		}
		return o;
	}

	/**
	 * Joins each argument's String.valueOf() with a trailing "/". Example: {5, "a"} gives "5/a/",
	 * {null} gives "null/". Null args give "", so a no-argument call keys on the handle and method
	 * name alone.
	 */
	public String getKey(final Object[] args) {
		final StringBuffer buffer = new StringBuffer();
		if (args != null) {
			for (int i = 0; i < args.length; i++) {
				buffer.append(String.valueOf(args[i]) + "/");
			}
		}
		return buffer.toString();
	}

	/**
	 * 60 * 60 * 1000 = 3,600,000 ms, one hour; read only by isCacheDataFailure.
	 */
	private static final int CACHE_TIME = 60 * 60 * 1000;// 缓存失效时间

	 public boolean isNetworkConnected() {
	        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	        // getActiveNetworkInfo returns null when there is no active network, and a network
	        // still connecting counts as connected.
	        NetworkInfo ni = cm.getActiveNetworkInfo();  
	        return ni != null && ni.isConnectedOrConnecting();  
	    } 
	 
	private Object work(final String handle_name, final JsonRpcClientTransport transport,
			final Method method, final Object[] args) {
		// A fresh lowercase UUID goes into each request's "key" field.
		final String key = UUID.randomUUID().toString().toLowerCase();
		final Gson gson = new Gson();
		final String responseData = sendRequest(handle_name, transport, method, args, key, gson);
		if (responseData == null) {
			return null;
		}
		final JsonParser parser = new JsonParser();
		// The reply must be a JSON object; any other top-level value makes this cast throw out of
		// work.
		final JsonObject resp = (JsonObject) parser.parse(new StringReader(
				responseData));
		final JsonElement result = resp.get("result");
		final JsonElement error = resp.get("error");
		if (error == null || error.isJsonNull()) {
			if (method.getReturnType() == Void.TYPE) {
				return null;
			}
			// Gson converts the "result" element to the raw return type; generic type arguments
			// are erased in getReturnType and so are not used.
			return gson.fromJson(result.toString(),
					method.getReturnType());
		} else {
			// Any error reply is only printed to standard output, and work then returns null.
			if (error.isJsonPrimitive()) {
				System.out.println("<<>>>>>" + error.getAsString());
			}else if (error.isJsonObject()) {
				final JsonObject o = error.getAsJsonObject();
				Integer code = null;
				String message = null;
				String data = null;
				if (o.has("code")) {
					code = o.get("code").getAsInt();
				}
				if (o.has("message")) {
					message = o.get("message").getAsString();
				}
				if (o.has("data")) {
					JsonElement dataEle = o.get("data");
					// An object-valued "data" is kept as its JSON text; any other value goes
					// through getAsString.
					if (dataEle instanceof JsonObject) {
						data = o.get("data").toString();
					} else {
						data = o.get("data").getAsString();
					}
				}
				System.out.println(message + "<<>>>>>" + data);
			} else {
				System.out.println("<<>>>>>" + error.toString());
			}
		}
		return null;
	}

	private String sendRequest(final String handle_name, final JsonRpcClientTransport transport,
			final Method method, final Object[] args, final String key,
			final Gson gson) {
		String responseData = null;
		// The id is in the range 0 to Integer.MAX_VALUE - 1.
		final int id = rand.nextInt(Integer.MAX_VALUE);
		// Example: handle "user" and method find give "user.find".
		final String methodName = handle_name + "." + method.getName();
		final JsonObject req = new JsonObject();
		req.addProperty("id", id);
		req.addProperty("key", key);
		req.addProperty("method", methodName);
		final JsonArray params = new JsonArray();
		if (args != null) {
			for (final Object obj : args) {
				// Each argument becomes a JSON tree through Gson; null args leave "params" as an
				// empty array.
				params.add(gson.toJsonTree(obj));
			}
		}
		req.add("params", params);
		final String requestData = req.toString();
		try {
			// A transport exception is printed and null is returned, which work passes on as a
			// null result.
			responseData = transport.call(requestData);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return responseData;
	}
}
