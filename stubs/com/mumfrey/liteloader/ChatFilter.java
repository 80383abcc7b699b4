// Stand-in for the mod loader: a mod that sees each chat line and may hide it by returning false.
package com.mumfrey.liteloader;

import unnamed.cv;

public interface ChatFilter extends LiteMod
{
    public boolean onChat(cv chatPacket, String message);
}
