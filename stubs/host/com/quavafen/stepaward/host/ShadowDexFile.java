/*
 * Every DexFile here gives the same sorted list whatever file it names, since the constructor
 * ignores it, unlike the real one, which opens that file; close releases nothing.
 */
package com.quavafen.stepaward.host;

import dalvik.system.DexFile;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in for the device's dex loader: ARouter finds its route tables by scanning the APK's dex
 * files, and on the JVM there are none. This Robolectric shadow of dalvik.system.DexFile lists the
 * classes of ARouter's generated-routes package from the class path instead.
 */
@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowDexFile {
    private static final String PKG = "com/alibaba/android/arouter/routes";

    @Implementation protected void __constructor__(String fileName) {}

    @Implementation protected Enumeration<String> entries() {
        Set<String> names = new TreeSet<>();
        try {
            Enumeration<URL> urls = ShadowDexFile.class.getClassLoader().getResources(PKG);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(url.toURI()).listFiles();
                    if (files != null) for (File f : files) add(names, PKG + "/" + f.getName());
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (JarEntry e : Collections.list(jar.entries())) if (e.getName().startsWith(PKG + "/")) add(names, e.getName());
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return Collections.enumeration(names);
    }

    @Implementation protected void close() {}

    private static void add(Set<String> names, String path) {
        if (path.endsWith(".class")) names.add(path.substring(0, path.length() - 6).replace('/', '.'));
    }
}
