/*
 * Immutable, serializable record of a player name and width, height and depth scale factors. It is
 * sent under PLRSCL and stored per player by LiteModVoxelPlayer.
 */
package com.evterex.voxelplayer;

import java.io.Serializable;

/**
 * Scale payload object which will be used by VoxelPlayer
 * to postion and scale players.
 */
public final class VoxelPlayerScalePayload implements Serializable
{
    private final String playerName;
    private final float widthScale;
    private final float heightScale;
    private final float depthScale;
    
    /**
     * A fixed ID, so a serialized payload reads back only into a class that declares this same
     * value.
     */
    private static final long serialVersionUID = 3782612538861958443L;
    
    public VoxelPlayerScalePayload(String playerName, float widthScale, float heightScale, float depthScale)
    {
        this.playerName = playerName;
        this.widthScale = widthScale;
        this.heightScale = heightScale;
        this.depthScale = depthScale;
    }
    
    public String getPlayerName()
    {
        return this.playerName;
    }
    
    public float getWidhtScale()
    {
        return this.widthScale;
    }
    
    public float getHeightScale()
    {
        return this.heightScale;
    }
    
    public float getDepthScale()
    {
        return this.depthScale;
    }
}
