/*
 * Stand-in for the installer framework (com.zerog.*): the state of one installer run that
 * every proxy of the host shares: installer variables, resource strings, resources,
 * the in-memory registry, the services and the abort flag.
 */
package com.zerog.ia.host;

import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.InstallerResources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Stream;

public class Installation
{
    private final Map<String, Object> variables = new LinkedHashMap<String, Object>();
    private final Set<String> setByPlugins = new LinkedHashSet<String>();
    private final Properties strings = new Properties();
    private final Map<String, Map<String, Object>> registry = new LinkedHashMap<String, Map<String, Object>>();
    private File resourceDir = new File(".");
    private File tempDir;
    private boolean recording = false;
    private boolean aborted = false;
    private int abortCode = 0;
    private InstallerResources installerResources;
    private CustomError customError;
    private ConsoleUtils consoleUtils;

    public Installation()
    {
        installerResources = new InstallerResources(this);
        customError = new CustomError();
    }

    /** Strips the $...$ a plug-in may put around a variable name. */
    static String bareName(String name)
    {
        if (name != null && name.length() > 2 && name.startsWith("$") && name.endsWith("$"))
            return name.substring(1, name.length() - 1);
        return name;
    }

    public Object getVariable(String name)
    {
        String n = bareName(name);
        Object value = variables.get(n);
        if (value == null && n != null && n.startsWith("prop."))
            value = System.getProperty(n.substring(5));
        return value;
    }

    public Object setVariable(String name, Object value)
    {
        String n = bareName(name);
        if (recording)
        {
            setByPlugins.remove(n);
            setByPlugins.add(n);
        }
        return variables.put(n, value);
    }

    /** Names the plug-ins set, in the order of their last setting. */
    public Set<String> getNamesSetByPlugins()
    {
        return setByPlugins;
    }

    /** From here on, setVariable records the names it sets (the runner's own loading is not). */
    public void startRecording()
    {
        recording = true;
    }

    /**
     * Expands each $NAME$ in the text: $/$ is the file separator, $prop.x$ a system property
     * unless a variable of that name is set, an unset variable expands to "". Values are
     * expanded in turn (a few levels deep).
     */
    public String substitute(String text)
    {
        return substitute(text, 0);
    }

    private String substitute(String text, int depth)
    {
        if (text == null)
            return "";
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (true)
        {
            int a = text.indexOf('$', i);
            int b = (a < 0) ? -1 : text.indexOf('$', a + 1);
            if (b < 0)
            {
                out.append(text.substring(i));
                break;
            }
            String name = text.substring(a + 1, b);
            if (!isName(name))
            {
                // not a variable reference: keep the first '$' and look on from the second
                out.append(text, i, b);
                i = b;
                continue;
            }
            out.append(text, i, a);
            String value;
            if (name.equals("/"))
                value = File.separator;
            else
            {
                Object v = getVariable(name);
                value = (v == null) ? "" : v.toString();
            }
            out.append(depth < 8 ? substitute(value, depth + 1) : value);
            i = b + 1;
        }
        return out.toString();
    }

    private static boolean isName(String name)
    {
        if (name.equals("/"))
            return true;
        if (name.length() == 0)
            return false;
        for (int i = 0; i < name.length(); i++)
        {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_' && c != '.' && c != '-')
                return false;
        }
        return true;
    }

    public void loadStrings(InputStream in) throws IOException
    {
        strings.load(in);
    }

    /** The resource string of the key, or null where there is none. */
    public String getValue(String key)
    {
        return strings.getProperty(key);
    }

    /** Strings ship in one language (English), so every locale reads the same table. */
    public String getValue(String key, Locale locale)
    {
        return getValue(key);
    }

    public void setResourceDir(File dir)
    {
        resourceDir = dir;
    }

    /**
     * A resource of the installer: a file of that name (absolute, or in the resource
     * folder), else a class-path resource; null if there is none.
     */
    public URL getResource(String name)
    {
        if (name == null || name.length() == 0)
            return null;
        try
        {
            File f = new File(name);
            if (!f.isAbsolute())
                f = new File(resourceDir, name);
            if (f.isFile())
                return f.toURI().toURL();
        }
        catch (MalformedURLException e)
        {
            return null;
        }
        return Thread.currentThread().getContextClassLoader().getResource(name);
    }

    public File getTempDir() throws IOException
    {
        if (tempDir == null)
        {
            Object dir = getVariable("INSTALLER_TEMP_DIR");
            tempDir = (dir != null) ? new File(dir.toString()) : Files.createTempDirectory("installer").toFile();
            tempDir.mkdirs();
            if (dir == null) // the folder made here goes, with its content, when the run ends
                Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                    try (Stream<Path> paths = Files.walk(tempDir.toPath()))
                    {
                        paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
                    }
                    catch (IOException e)
                    {
                    }
                }));
        }
        return tempDir;
    }

    /** Copies the URL's content to a new file in the installer's temporary folder. */
    public File saveURLContentToFile(URL url) throws IOException
    {
        if (url == null)
            throw new IOException("no resource");
        String path = url.getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        File out = File.createTempFile("res", "_" + name, getTempDir());
        InputStream in = url.openStream();
        try
        {
            OutputStream os = new FileOutputStream(out);
            try
            {
                in.transferTo(os);
            }
            finally
            {
                os.close();
            }
        }
        finally
        {
            in.close();
        }
        out.deleteOnExit();
        return out;
    }

    public Object getService(Class<?> type)
    {
        if (type == InstallerResources.class)
            return installerResources;
        if (type == CustomError.class)
            return customError;
        if (type == ConsoleUtils.class)
        {
            if (consoleUtils == null)
                consoleUtils = new ConsoleUtils();
            return consoleUtils;
        }
        return null;
    }

    public void setConsoleUtils(ConsoleUtils cu)
    {
        consoleUtils = cu;
    }

    public InstallerResources getInstallerResources()
    {
        return installerResources;
    }

    public void abortInstallation(int code)
    {
        aborted = true;
        abortCode = code;
    }

    public boolean isAborted()
    {
        return aborted;
    }

    public int getAbortCode()
    {
        return abortCode;
    }

    /** The registry: key paths compare without case, as on Windows. */
    public Map<String, Map<String, Object>> getRegistry()
    {
        return registry;
    }
}
