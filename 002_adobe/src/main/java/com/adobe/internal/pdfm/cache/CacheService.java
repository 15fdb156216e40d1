package com.adobe.internal.pdfm.cache;

import com.adobe.idp.dsc.clientsdk.ServiceClientFactory;
import com.adobe.internal.pdfm.Document;
import com.adobe.internal.pdfm.util.NoConnectionURLStreamHandler;
import com.adobe.livecycle.cache.Cache;
import com.adobe.livecycle.cache.CacheActionException;
import com.adobe.livecycle.cache.CacheCreationException;
import com.adobe.livecycle.cache.CacheException;
import com.adobe.livecycle.cache.CacheFactory;
import com.adobe.livecycle.cache.CacheType;
import com.adobe.livecycle.cache.ConfigurableCacheInfo;
import com.adobe.livecycle.cache.admin.CacheAdministrationException;
import com.adobe.livecycle.cache.admin.CacheConfigManager;
import com.adobe.livecycle.cache.service.client.ServiceCacheManager;
import com.adobe.logging.AdobeLogger;
import com.adobe.repository.RepositoryException;
import com.adobe.repository.RepositoryLoadProfile;
import com.adobe.repository.bindings.dsc.client.ResourceRepositoryClient;
import com.adobe.repository.infomodel.bean.Resource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;
import java.util.logging.Level;

/**
 * The Cache Service class instantiates the docassembler cache. It writes to
 * the cache, reads from the cache, clears and shuts down the cache. The cache
 * keys accept URLs for the accepted types and retrieve data from either file or
 * repository. Finally it resets the cache size when needed.
 */
public class CacheService {

    private static final String ASSEMBLER_CACHE = "Assembler_Cache";

    /**
     * The remaining state is static and shared by every caller in the class loader; only
     * instantiateCache and resetCache are synchronized.
     */
    private static final AdobeLogger logger = AdobeLogger
            .getAdobeLogger(CacheService.class);

    /**
     * Held in bytes, unlike the KB value kept in CacheConfig.
     */
    private static long maxObjectLength;
    private static long cacheSize;
    private static boolean cacheEnable;

    private static Cache cache;
    /**
     * The factory is obtained once, at class load time.
     */
    private static CacheFactory cacheFactory =  ServiceCacheManager.getCacheFactory();
    private static String cacheName;

    private static Properties cacheProperties;
    private static boolean cacheInitialized=false;

	private static ServiceClientFactory factory;
	private static RepositoryLoadProfile attributeProfile;

    static {
    	cacheProperties = new Properties();
    	// Every cache made here is local and evicts least recently used entries by unit count, up
    	// to the eviction.maximum limit set when it is created.
    	cacheProperties.setProperty("cache.type", CacheType.Local.getName());
    	cacheProperties.setProperty("eviction.strategy", ConfigurableCacheInfo.EvictionStrategy.LRU_UNIT_COUNT.getName());
    	factory = ServiceClientFactory.createInstance();
    	// only the attributes needed for the timestamp, size and type checks
    	attributeProfile = new RepositoryLoadProfile(false);
    	// The load profile restricts repository reads to these attributes, so a validity check
    	// does not have to fetch the content.
    	attributeProfile.project(31);
    	attributeProfile.project(33);
    	attributeProfile.project(50);
    	attributeProfile.project(34);
    }

    /**
     * Create the cache.
     */
    public synchronized static void instantiateCache(CacheConfig cfg) {
    	// Calls after a successful one are ignored; shutdown clears the flag so the cache can be
    	// created again.
    	if (cacheInitialized) {
    		return;
    	}
    	if (cfg != null) {
    		// The time suffix gives each new cache a distinct name, so a recreated cache does not
    		// reuse the name of one being destroyed.
    		cacheName=ASSEMBLER_CACHE+System.currentTimeMillis();
    		// A non-numeric size or length throws NumberFormatException here, before the cache is
    		// created or the flag is set.
    		cacheSize = Long.parseLong(cfg.getCacheSize());
    		// Converts KB to bytes; for example, 1024 becomes 1048576.
    		maxObjectLength = Long.parseLong(cfg.getMaxObjectLength())
    		* 1024L;
    		// The eviction limit is the configured size as text, counted in entries because
    		// eviction is by unit count.
    		cacheProperties.setProperty("eviction.maximum",cfg.getCacheSize());
    		cacheProperties.setProperty("cache.name", cacheName);

    	} else {
    		cacheName=ASSEMBLER_CACHE+System.currentTimeMillis();
    		logger.log(Level.INFO, "Initializing cache with default parameters");
    		cacheSize = Long
					.parseLong(CacheConfig.getDefaultCacheSize());
			maxObjectLength = Long.parseLong(CacheConfig
					.getDefaultMaxObjectLength())
					* 1024L;
    		cacheProperties.setProperty("eviction.maximum",CacheConfig.getDefaultCacheSize());
    		cacheProperties.setProperty("cache.name", cacheName);
    	}
		try {
			// The cache is created before its properties are stored.
			cache = cacheFactory.getCache(CacheType.Local, cacheName);
			CacheConfigManager.storeCacheProperties(cacheProperties);
			// cacheEnable is set before the store is known to have succeeded, so a failed store
			// below still leaves the cache enabled and in use.
			cacheEnable=true;
		} catch (CacheCreationException e) {
			logger.log(Level.SEVERE, "Cache could not be created");
			// When creation fails, the method returns without setting cacheInitialized, so a later
			// call tries again.
			return;
		} catch (CacheAdministrationException exc) {
			logger.log(Level.SEVERE, "Cache Properties could not be saved. Reason: "+exc);
		}
    	
    	cacheInitialized = true;
    }

    /**
     * Write the object to the cache. The object to be cached should not exceed
     * maxObjectLength.
     * 
     * @param key
     *            the key under which the object is cached.
     * @param obj
     *            the persistent object to be stored.
     * @return boolean - true : object was written successfully, false : object
     *         could not be written to the cache.
     */
    private static boolean writeResource(String key, CachedObject obj) {
        // A missing cache turns a write into a no-op reported as false; callers still use the
        // uncached copy.
        if (cache == null) {
            logger
                    .log(Level.FINE,
                            "Ingnoring cache write for key ["
                                    + key
                                    + "] as there is no cache");
            return false;
        }
        try {
            cache.put(key, obj);
            logger.log(Level.FINE, "Object with key: " + key
                    + " successfully written in cache");
            return true;

        } catch (CacheException ce) {
            logger
                    .log(
                            Level.SEVERE,
                            "Exception encountered while putting object in cache with key ["
                                    + key
                                    + "].",
                            ce);
            return false;
        }
    }

    /**
     * Remove an Object from the cache. The object is removed by executing the
     * remove() method and providing as an argument a handle to the object's
     * cache key.
     * 
     * @param name
     *            with which the object would be retrieved when required.
     */

    public static void remove(String name) {
        try {
            if (cache == null) {
                logger.log(Level.WARNING, "Ignoring cache remove for key = "
                        + name + ", as there is no Cache.");
                return;
            }
            cache.remove(name);

        } catch (CacheException ce) {
            logger.log(Level.SEVERE,
                    "Exception encountered while removing object in cache with key ["
                            + name + "]", ce);
        }
    }

    /**
     * Removes all objects from the Cache if it is enabled. The objects are
     * removed by executing the clear() method.
     */

    public static void clear() {
        try {
            // clear does nothing while the cache is disabled, even if a cache object is still set.
            if (cache != null && cacheEnable) {
                cache.clear();
            }
        } catch (CacheException ce) {
            logger.log(Level.SEVERE,
                    "Exception encountered while removing all objects in cache ",
                    ce.getMessage());
        }

    }

    /**
     * Shutting down the cache. The cache is removed by executing the destroy()
     * method.
     */
    public static void shutdown() {
        try {
            if (cache != null) {
            	// The cache is disabled before destroy, so isCacheEnabled returns false even if
            	// destroy then throws.
            	cacheEnable = false;
                cache.destroy();
                cache = null;
                logger.log(Level.INFO, "Cache deleted.");
            }
        } catch (CacheException ce) {
            logger.log(Level.SEVERE,
                    "Exception encountered while removing cache ",
                    ce.getMessage());
        }
		// The flag is reset even when destroy failed, so the next instantiateCache builds a new
		// cache.
		cacheInitialized=false;
    }

    /**
     * Gets the size of the cache.
     * 
     * @return cache size
     */
    public static long getCacheSize() {
        return cacheSize;
    }

    /**
     * Checks if the cache is enabled.
     * 
     * @return true if the cache has been created and is in use, otherwise false.
     */
    public static boolean isCacheEnabled() {
        return cacheEnable;
    }

    /**
     * Gets the maximum len of the object.
     * 
     * @return maxObjectLength
     */
    public static long getMaxObjectLength() {
        return maxObjectLength;
    }

    /**
     * Reads a file from the local disk. The cache is populated from the file's
     * contents.
     * 
     * @param key
     *            the URL string which identifies the xdp file on disk.
     * @return a CachedObject with the file contents, a Document if the file is
     *         too large to be cached, or null if there is no cache or the key
     *         is not an xdp.
     * @throws MalformedURLException
     *             this is thrown when retrieving the file and the filename is
     *             not valid.
     */
    public static Object readFileResource(String key)
            throws MalformedURLException {
        Object object = null;
        CachedObject cachedobject = null;
        long ctimestamp = 0;
        long size = 0;

        // The key must be a URL whose path names the file on disk, for example a file: URL.
        URL parsedUrl = new URL(key);
        File file = new File(parsedUrl.getFile());

        if (cache != null) {
            try {
            	// Only keys ending in .xdp, in any letter case, are served; any other key returns
            	// null without touching the cache or disk.
            	if(!key.toLowerCase().endsWith(".xdp")){
            		return null; // fail fast, cache doesn't handle anything but XDPs
            	}
                object = cache.get(key);
            } catch (CacheActionException e) {
                logger.log(Level.SEVERE, "Cannot read from cache key ["+key+"]. Reading file contents from disk.");
                // When the cache read fails, the file is read with timestamp and size both 0 and
                // is not written back to the cache.
                CachedObject cobject = readFileContents(key, file, ctimestamp,size);
                return cobject;
            }
            // File.lastModified returns 0 for a missing file, and a timestamp of 0 never counts as
            // a hit below.
            ctimestamp = file.lastModified();
            size = file.length();
            if (object != null && object instanceof CachedObject) {
                cachedobject = ((CachedObject) object);
                // An entry is valid only while the file's modification time equals the time saved
                // with the entry.
                if (ctimestamp != 0 && ctimestamp == cachedobject.getTimeStamp()) {
                    // A copy is returned so callers cannot change the bytes held in the cache.
                    CachedObject newcachedobject = new CachedObject(cachedobject);
                    logger.log(Level.FINE, "Object with key: " + key
                            + " successfully read from cache");
                    return newcachedobject;
                }
                // A stale entry is removed before the file is read again and stored.
                remove(key);
                return retrieveFileResource(key,ctimestamp,size,file);
            }
            return retrieveFileResource(key,ctimestamp,size,file);
        }
        return null;
    }

    private static Object retrieveFileResource(String key,long ctimestamp, long size, File file) {
        // A file whose size is equal to or greater than the limit is never cached; for example,
        // with a 1048576-byte limit, a file of exactly that size is returned as a Document.
        if (size < maxObjectLength) {
            return readWriteFile(key, file, ctimestamp, size);
        }

        logger.log(Level.FINE, "Object with key: "+ key
                + " cannot be cached. Use directly from disk.");

        return new Document(key, file);
    }

    private static CachedObject readWriteFile(String key, File file, long ctimestamp, long size) {
        CachedObject newcachedobject = readFileContents(key, file, ctimestamp, size);
        if (writeResource(key, newcachedobject)) {
            // On a successful write a copy is returned, so the caller and the cache do not share
            // the array.
            return new CachedObject(newcachedobject);
        }
        return newcachedobject;
    }

    private static CachedObject readFileContents(String key, File file, long ctimestamp, long size) {
        CachedObject newcachedobject = new CachedObject();
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            logger.log(Level.SEVERE, "File " + key
                    + " not found ");
            // A missing file gives null, which writeResource will then try to store under the key.
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int bytesRead = -1;
        try {
            while ((bytesRead = stream.read(buffer)) != -1) {
                baos.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            logger.log(Level.SEVERE,
                    "File read error in file " + key);
            // A read error discards the bytes already read and returns null.
            return null;
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                // nothing to do, the contents have been read or the read failed
            }
        }

        newcachedobject.setByteArray(baos
                .toByteArray());
        newcachedobject.setSize(size);
        newcachedobject.setTimeStamp(ctimestamp);

        return newcachedobject;
    }

    /**
     * Reads a repository resource. The cache is populated from the repository
     * resource's contents.
     * 
     * @param key
     *            the URL string which identifies the xdp to retrieve from the
     *            repository.
     * @return a CachedObject with the resource contents, the Resource if it is
     *         too large to be cached, or null if there is no cache, the key is
     *         not an xdp or the object is not a resource.
     * @throws MalformedURLException
     *             this is thrown when retrieving the resource and the url is
     *             not valid.
     * @throws RepositoryException this is thrown when the resource cannot be
     * 			   read from the repository.
     */

    public static Object readRepositoryResource(String key) throws MalformedURLException, RepositoryException {
        Object object = null;
        CachedObject cachedobject = null;
        long ctimestamp = 0;
        // The handler lets the URL be parsed without needing a registered protocol; only its path
        // is used to locate the resource.
        URL parsedUrl = new URL(null, key, new NoConnectionURLStreamHandler());
        Resource resource = null;
    	ResourceRepositoryClient client;
    	client=new ResourceRepositoryClient(factory);
        if (cache != null) {
            try {

            	// As with files, only keys ending in .xdp are handled; others return null.
            	if(!key.toLowerCase().endsWith(".xdp")){
            		return null;
            	}
                object = cache.get(key);
            } catch (CacheActionException e) {
                logger.log(Level.SEVERE, "Cannot read from cache key ["+key+"]. Reading contents from repository.");
    			// Clearing the profile loads the full resource, content included, because it is
    			// read straight away.
    			client.setLoadProfile(null);
    			resource = client.readResource(parsedUrl.getPath());
    			int size = resource.getContent().getSize();
    			ctimestamp = resource.getUpdateTime().getTime();
    			CachedObject cobject = readResourceContent(key,resource,size,ctimestamp);
    			return cobject;
            }

			// Only the projected attributes are loaded here, which is enough to compare timestamps
			// and check the object type.
			client.setLoadProfile(attributeProfile);
			resource = client.readResource(parsedUrl.getPath());
            if (object != null && object instanceof CachedObject) {
                cachedobject = ((CachedObject) object);
				ctimestamp = resource.getUpdateTime().getTime();
				if (ctimestamp != 0 && ctimestamp == cachedobject.getTimeStamp()) {
                    CachedObject newcachedobject = new CachedObject(cachedobject);
                    logger.log(Level.FINE,"Object with key: " + key+ " successfully read from cache");
					return newcachedobject;
				}
				logger.log(Level.FINE,"Object with key: " + key+ " has invalid timestamp");
				remove(key);
				// only plain resources (object type 31) are cached
				if(resource.getObjectType()==31){
                    return retrieveRepositoryResource(key, parsedUrl, client);
                }
            } else {
				logger.log(Level.FINE,"Object with key: " + key+ " not found in Cache.");
				if(resource.getObjectType()==31){
                    return retrieveRepositoryResource(key,parsedUrl,client);
                }
            }

        }
        return null;
    }

    private static Object retrieveRepositoryResource(String key,URL parsedUrl,ResourceRepositoryClient client)
            throws RepositoryException {
    	// The resource is read a second time with the full profile, since the attribute-only read
    	// has no content.
    	client.setLoadProfile(null);
        Resource resource = null;
		resource = client.readResource(parsedUrl.getPath());
        long size=resource.getContent().getSize();
        // As with files, the size limit is strict: a resource at or above it is returned uncached.
        if (size < maxObjectLength) {
            return readWriteResource(key, resource);
        }

        logger.log(Level.FINE, "Object with key: " + key
                + " cannot be cached. Use directly from respository.");
        return resource;

    }

    private static CachedObject readWriteResource(String key, Resource resource) {
        long size=resource.getContent().getSize();
        long ctimestamp = resource.getUpdateTime().getTime();
        CachedObject cobject = readResourceContent(key, resource, size,
                ctimestamp);
        if (writeResource(key, cobject)) {
            return new CachedObject(cobject);
        }
        return cobject;
    }

    private static CachedObject readResourceContent(String key,
            Resource resource, long size, long ctimestamp) {
        CachedObject cobject = new CachedObject();
        // The stream is read to the end and closed here.
        InputStream stream = resource.getContent().getDataDocument().getInputStream();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int bytesRead = -1;
        try {
            while ((bytesRead = stream
                    .read(buffer)) != -1) {
                baos.write(buffer, 0, bytesRead);
            }
        } catch (IOException ex) {
            logger.log(Level.SEVERE,
                    "Resource read error in file " + key);
            // A read error returns null, which readWriteResource then passes to writeResource.
            return null;

        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                // nothing to do, the contents have been read or the read failed
            }
        }
        cobject.setByteArray(baos.toByteArray());
        cobject.setSize(size);
        cobject.setTimeStamp(ctimestamp);
        return cobject;
    }

    /**
     * Applies a new configuration to the cache: enables or disables it,
     * recreates it with a new size, or changes the maximum object length.
     * 
     * @param cfg
     *            the CacheConfig object
     */
    public synchronized static void resetCache(CacheConfig cfg) {
    	// Only one change is applied per call, checked in order: enable flag, then size, then
    	// object length; a size change sent together with an enable change is not applied by this
    	// call.
    	if (cfg != null) {
            long size = Long.parseLong(cfg.getCacheSize());
            long maxobl = Long.parseLong(cfg
                    .getMaxObjectLength())
                    * 1024L;
            // Any text other than "true", ignoring case, means disabled.
            boolean enable = Boolean.parseBoolean(cfg.getCacheEnable());
            if (enable != cacheEnable) {
            	if (!cacheEnable) {
            		// instantiateCache returns at once if the cache was already initialized, for
            		// example after a failed destroy.
            		instantiateCache(cfg);
            	} else {
            		shutdown();
            	}
            } else if(size != cacheSize) {
                if (cacheEnable) {
                	// The cache is disabled while it is being swapped, and stays disabled if a
                	// step below fails.
                	cacheEnable=false;
                	cacheName=ASSEMBLER_CACHE+System.currentTimeMillis();
            		cacheProperties.setProperty("cache.name", cacheName);
            		cacheProperties.setProperty("eviction.maximum",cfg.getCacheSize());
					// cacheSize is updated before creation succeeds, so after a failure it no
					// longer matches the live cache.
					cacheSize = size;
					Cache tempCache = null;
					Cache delCache = null;
					try {
						tempCache = cacheFactory.getCache(CacheType.Local, cacheName);
					} catch (CacheCreationException e) {
						logger.log(Level.SEVERE, "Cache could not be created");
						return;
					}
					try {
						CacheConfigManager.storeCacheProperties(cacheProperties);
					} catch (CacheAdministrationException e) {
						logger.log(Level.SEVERE, "Cache Properties could not be saved. Reason: "+e.getMessage());
						return;
					}
					// The new cache replaces the old one before the old one is destroyed, so
					// readers never find cache null; entries are not carried over.
					delCache=cache;
					cache=tempCache;
					cacheEnable=true;
					try {
						delCache.destroy();
					} catch (CacheException ce) {
						logger.log(Level.SEVERE,"Exception encountered while removing cache ", ce.getMessage());
					}
					logger.log(Level.INFO, "Cache Properties modified");
                } 
            } else if(maxobl != maxObjectLength){
            	// A new length is ignored while the cache is disabled, and is picked up only when
            	// the cache is created again.
            	if (cacheEnable) {
            		maxObjectLength = maxobl;
            	}
            }
        }
    }
}
