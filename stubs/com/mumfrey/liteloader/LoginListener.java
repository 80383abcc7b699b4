// Stand-in for the mod loader: a mod called on joining a server.
package com.mumfrey.liteloader;

import unnamed.dx;
import unnamed.eh;

public interface LoginListener extends LiteMod
{
    public void onLogin(eh netHandler, dx loginPacket);
}
