/*
 * Handles packet id 20 so that the player object it creates is a VoxelPlayerEntityOtherPlayerMP.
 * Method a turns the packet's integer fields into a position and angles, creates the player in
 * mc.e, copies the raw coordinates into its fields and sets the item in slot bI.c. It then places
 * the player and passes it to mc.e.a under the id in field a.
 */
package com.evterex.voxelplayer;

import net.minecraft.client.Minecraft;

import unnamed.azw;
import unnamed.cr;
import unnamed.eh;
import unnamed.qx;
import unnamed.um;

/**
 * Overrides the player spawn packet (id 20).<br>
 * Usually creates an `azw` other player object but instead
 * creates a `VoxelPlayerEntityOtherPlayerMP` so we can change
 * the way a player renders after its creation.
 */
public class VoxelPlayerPacket20 extends cr
{
    public VoxelPlayerPacket20()
    {
        super();
    }

    public VoxelPlayerPacket20(qx player)
    {
        super(player);
    }
    
    public void a(eh netHandler)
    {
        Minecraft mc = Minecraft.x();
        // Positions arrive as integers in units of 1/32, so c = 3200 gives x = 100.0.
        double x = this.c / 32.0D;
        double y = this.d / 32.0D;
        double z = this.e / 32.0D;
        // Angles arrive in steps of 1/256 of a turn, so f = 64 gives 64 * 360 / 256 = 90.
        float yaw = this.f * 360 / 256.0F;
        float pitch = this.g * 360 / 256.0F;
        azw otherPlayer = new VoxelPlayerEntityOtherPlayerMP(mc.e, this.b);

        // These fields get the raw integer values, not the ones divided by 32.
        otherPlayer.q = otherPlayer.T = otherPlayer.cv = this.c;
        otherPlayer.r = otherPlayer.U = otherPlayer.cw = this.d;
        otherPlayer.s = otherPlayer.V = otherPlayer.cx = this.e;
        // An h of 0 empties slot bI.c; any other value puts new um(h, 1, 0) there.
        if (this.h == 0)
        {
            otherPlayer.bI.a[otherPlayer.bI.c] = null;
        }
        else
        {
            otherPlayer.bI.a[otherPlayer.bI.c] = new um(this.h, 1, 0);
        }

        otherPlayer.a(x, y, z, yaw, pitch);
        mc.e.a(this.a, otherPlayer);
    }
}
