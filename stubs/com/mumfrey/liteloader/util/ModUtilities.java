// Stand-in for the mod loader: registers packet overrides, keys and renderers.
package com.mumfrey.liteloader.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import unnamed.arn;
import unnamed.bhj;
import unnamed.ef;

public class ModUtilities
{
    /**
     * Keys and renderers stay in these fields, not registered with the game as the loader does.
     */
    public static final List<arn> keys = new ArrayList<arn>();
    public static final HashMap<Class, bhj> renderers = new HashMap<Class, bhj>();

    public static void registerPacketOverride(int packetId, Class packetClass)
    {
        ef.a.put(packetId, packetClass);
    }

    public static void registerKey(arn binding)
    {
        keys.add(binding);
    }

    public static void addRenderer(Class entityClass, bhj renderer)
    {
        renderers.put(entityClass, renderer);
    }
}
