/*
 * Fetches music counts, pages and random tracks from server endpoints with jsoup GET requests that
 * send an id and the app version. Count and page lookups check a static in-memory map first, then
 * the application's disk text cache, and only then the network, writing a fetched body back to
 * both. Bodies become ints via Integer.parseInt or Music objects via Gson. Failures are printed,
 * and the caller gets 0 or null.
 */
package com.aldaza.service;

import com.aldaza.content.content;
import org.jsoup.Connection;
import org.jsoup.helper.HttpConnection;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iring.entity.Music;
import com.braletec.imusic.AldazaApplication;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MusicService {

    /**
     * Maps each cache key to a raw response body; nothing here removes entries, so they last as
     * long as the process.
     */
    private static Map<String, String> caches = new HashMap<String, String>();
    public static int count(Integer pid) {
        String url = content.server + "MusicCountApi";
        // The key joins a prefix, the endpoint URL and the id, e.g. pid 7 gives "datas" + url +
        // "7"; the URL part keeps it apart from counttype's key for the same id.
        String key = "datas" + url + pid;
        String messages = caches.get(key);
        // On a memory miss the disk cache is asked; a null from disk is still put into the map,
        // but get returns null again, so later calls keep reaching the disk.
        if (messages == null) {
            messages = AldazaApplication.getInstance().getDiskTextCache().get(key);
            caches.put(key, messages);
        }
        // Only a body that is still missing triggers the request; if it throws, messages stays
        // null and nothing is cached.
        if (messages == null) {
            try {
                Connection conn = HttpConnection.connect(url).timeout(5000);
                conn.data("id", pid.toString());
                conn.data("app", AldazaApplication.getInstance().getVersion());
                conn.method(Connection.Method.GET);
                messages = conn.execute().body();
                AldazaApplication.getInstance().getDiskTextCache().putOverride(key, messages);
                caches.put(key, messages);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // parseInt on null or non-numeric text throws, which is caught here, so any failure
        // returns 0.
        Integer temp = 0;
        try {
            temp = Integer.parseInt(messages);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println(temp);
        return temp;
    }
    
    /**
     * Returns one page of Music for an id with the same lookup order as count, but a cached body
     * shorter than 10 characters is fetched again.
     */
    public static List<Music>  page(Integer curpage,Integer id){
    	String url = content.server + "MusicPageApi";
    	// The separators keep keys distinct: id 12 page 3 gives "p12cur3", while id 1 page 23
    	// gives "p1cur23".
    	String key = "datas" + url + "p" + id + "cur" + curpage;
        String messages = caches.get(key);
        if (messages == null) {
            messages = AldazaApplication.getInstance().getDiskTextCache().get(key);
            caches.put(key, messages);
        }
        if (messages == null || messages.length() < 10) {
        	try {
    			Connection conn = HttpConnection.connect(url).timeout(5000);
    			conn.data("curpage", curpage.toString());
    			conn.data("id", id.toString());
    			conn.data("app", AldazaApplication.getInstance().getVersion());
    			conn.method(Connection.Method.GET);
    			messages = conn.execute().body();
                AldazaApplication.getInstance().getDiskTextCache().putOverride(key, messages);
                caches.put(key, messages);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
		}

    	Gson gson=new Gson();
    	Type listType = new TypeToken<LinkedList<Music>>(){}.getType();  
    	// Gson returns null for a null body, so the caller gets null when nothing could be
    	// fetched.
    	List<Music> items=gson.fromJson(messages, listType);
    	return items;
    }
    
    /**
     * Asks the network for one random Music of a type, with no caching; returns null on failure.
     */
    public static Music randombytype(Integer type){
    	Music result = null;
    	String url = content.server + "MusicRandByTypeApi";
		String messages=null;
    	try {
			Connection conn = HttpConnection.connect(url).timeout(5000);
			conn.data("id", type.toString());
			conn.data("app", AldazaApplication.getInstance().getVersion());
			conn.method(Connection.Method.GET);
			messages = conn.execute().body();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The body is parsed only when "url" appears after index 0, as in a JSON object that
		// starts with "{".
		if(messages!=null&&messages.indexOf("url")>0){
			Gson gson=new Gson();      
			result = gson.fromJson(messages, Music.class);
		}
    	return result;
    }
    
    /**
     * Sends the id to the error endpoint and only prints the status; with no timeout set, the
     * library default applies.
     */
    public static void erro(Integer type){
    	String url = content.server + "MusicErroApi";
    	int code=-1;
    	try {
			Connection conn = HttpConnection.connect(url);
			conn.data("id", type.toString());
			conn.data("app", AldazaApplication.getInstance().getVersion());
			conn.method(Connection.Method.GET);
			code = conn.execute().statusCode();
			if(code==200)
				System.out.println("反馈信息成功");
			else
				System.out.println("反馈信息不成功"+code);
    	} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Same flow as count against the type-count endpoint, so its entries sit under different keys.
     */
    public static int counttype(Integer pid) {
        String url = content.server + "MusicTypeCountApi";
        String key = "datas" + url + pid;
        String messages = caches.get(key);
        if (messages == null) {
            messages = AldazaApplication.getInstance().getDiskTextCache().get(key);
            caches.put(key, messages);
        }
        if (messages == null) {
            try {
                Connection conn = HttpConnection.connect(url).timeout(5000);
                conn.data("id", pid.toString());
                conn.data("app", AldazaApplication.getInstance().getVersion());
                conn.method(Connection.Method.GET);
                messages = conn.execute().body();
                AldazaApplication.getInstance().getDiskTextCache().putOverride(key, messages);
                caches.put(key, messages);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Integer temp = 0;
        try {
            temp = Integer.parseInt(messages);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println(temp);
        return temp;
    }
    
    
    /**
     * Type-based version of page, with the same 10-character refetch threshold and a null result
     * when no body is available.
     */
    public static List<Music>  pagetype(Integer curpage,Integer id){
    	String url = content.server + "MusicTypePageApi";
    	String key = "datas" + url + "p"  + id + "cur" + curpage;
        String messages = caches.get(key);
        if (messages == null) {
            messages = AldazaApplication.getInstance().getDiskTextCache().get(key);
            caches.put(key, messages);
        }
        
        if (messages == null || messages.length() < 10) {
        	try {
    			Connection conn = HttpConnection.connect(url).timeout(5000);
    			conn.data("curpage", curpage.toString());
    			conn.data("id", id.toString());
    			conn.data("app", AldazaApplication.getInstance().getVersion());
    			conn.method(Connection.Method.GET);
    			messages = conn.execute().body();
                AldazaApplication.getInstance().getDiskTextCache().putOverride(key, messages);
                caches.put(key, messages);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
		}
    	
    	Gson gson=new Gson();
    	Type listType = new TypeToken<LinkedList<Music>>(){}.getType();  
    	List<Music> items=gson.fromJson(messages, listType);
    	return items;
    }
}
