/*
 * Serializable payload of the server's VCHAT and VRANK messages: a player name with a chat line or
 * a name colour.
 */
package com.evterex.voxelplayer;

import java.io.Serializable;

public class VoxelPlayerPayload implements Serializable
{
    public String playerName;
    public String chat;
    public int colour;
}
