// Stand-in for the mod loader: a mod.
package com.mumfrey.liteloader;

public interface LiteMod
{
    public String getName();

    public String getVersion();

    public void init();
}
