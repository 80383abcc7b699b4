/*
 * The settings of VoxelPlayer, kept in mods/VoxelMods/voxelplayer.properties under the game folder.
 * A setting missing from the file keeps its default.
 */
package com.evterex.voxelplayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.Properties;

import net.minecraft.client.Minecraft;

public class VoxelPlayerConfig
{
    /**
     * Both loads in the constructor read from this text, so every key listed here has a value
     * before the file is read. A key that is in neither the defaults nor the file gives null from
     * getProperty: getBoolProperty then returns false, getIntProperty throws NumberFormatException
     * and getFloatProperty throws NullPointerException.
     */
    private static final String DEFAULTS = "hideNames=false\nshowDistance=false\nnameVisibilityRange=256\n"
        + "colorNamesByRank=true\ndisplayBubbles=true\nbubbleLife=5\nnameScale=1.0\nbubbleScale=1.0\nmyX=0\nmyY=0\nmyZ=0";

    private final File configFile;
    private final Properties properties = new Properties();

    public VoxelPlayerConfig(Minecraft minecraft)
    {
        configFile = new File(Minecraft.b(), "mods/VoxelMods/voxelplayer.properties");
        try
        {
            properties.load(new StringReader(DEFAULTS));
            // The second load replaces only the keys the file names. For example, a file holding
            // just bubbleLife=3 gives bubbleLife 3 with all other defaults kept, and any extra
            // keys in the file are kept and written back by save.
            if (configFile.exists())
            {
                try (InputStream in = new FileInputStream(configFile))
                {
                    properties.load(in);
                }
            }
        }
        catch (IOException ex)
        {
            // An unreadable file leaves the defaults and what was read before the error.
        }
    }

    public String getProperty(String key)
    {
        return properties.getProperty(key);
    }

    public boolean getBoolProperty(String key)
    {
        // Only "true", in any case, gives true, so a value such as "yes" or "1" reads as false.
        return Boolean.parseBoolean(getProperty(key));
    }

    public int getIntProperty(String key)
    {
        // An int setting written with a fraction, such as "1.5", makes this throw, so integer
        // settings have to be stored as whole numbers.
        return Integer.parseInt(getProperty(key));
    }

    public float getFloatProperty(String key)
    {
        return Float.parseFloat(getProperty(key));
    }

    public void setProperty(String key, Object value)
    {
        // String.valueOf stores true as "true", the Integer 16 as "16" and the Float 0.5f as
        // "0.5", which the getters above parse back.
        properties.setProperty(key, String.valueOf(value));
    }

    public void save() throws IOException
    {
        // This creates mods/VoxelMods on the first save; the path always has a parent because it
        // names two folders.
        configFile.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(configFile))
        {
            properties.store(out, "VoxelPlayer settings");
        }
    }
}
