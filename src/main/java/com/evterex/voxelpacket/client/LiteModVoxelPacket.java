/*
 * Joins VoxelPacket to the mod loader: chat lines go to the chat manager, payloads of the
 * VoxelPacket channel to the client, and the client's packets to the server connection.
 */
package com.evterex.voxelpacket.client;

import com.evterex.voxelpacket.common.Util;
import com.evterex.voxelpacket.common.interfaces.IPacketSenderDelegate;
import com.mumfrey.liteloader.ChatFilter;
import com.mumfrey.liteloader.PluginChannelListener;

import java.util.Collections;
import java.util.List;

import unnamed.cv;
import unnamed.eg;

public class LiteModVoxelPacket implements ChatFilter, PluginChannelListener, IPacketSenderDelegate
{
	@Override
	public void init()
	{
		VoxelPacketClient.GetInstance().SetPacketSender(this);
	}

	@Override
	public String getName()
	{
		return "VoxelPacket";
	}

	@Override
	public String getVersion()
	{
		return "0.9.1";
	}

	@Override
	public boolean onChat(cv chatPacket, String message)
	{
		// A line that a subscriber cancelled is not shown.
		return !VoxelPacketClient.GetInstance().GetChatManager().HandleChatPacket(chatPacket);
	}

	@Override
	public List<String> getChannels()
	{
		return Collections.singletonList(VoxelPacketClient.CHANNEL);
	}

	@Override
	public void onCustomPayload(String channel, int length, byte[] data)
	{
		VoxelPacketClient.GetInstance().ReceivePayload(data);
	}

	@Override
	public void SendPacket(eg packet)
	{
		Util.GetMinecraft().c.c(packet);
	}
}
