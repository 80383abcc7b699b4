/*
 * Hands VoxelMessages to the subscribers of their short codes.
 */
package com.evterex.voxelpacket.common.interfaces;

public interface IVoxelMessagePublisher
{
}
