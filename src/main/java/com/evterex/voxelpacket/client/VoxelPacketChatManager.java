/*
 * Hands each chat line to the chat subscribers. A line "<Name> text" is split into the sender's
 * name and the text, and the sender is looked up among the players loaded in the world.
 */
package com.evterex.voxelpacket.client;

import com.evterex.voxelpacket.common.Util;
import com.evterex.voxelpacket.common.interfaces.IChatHandler;
import com.evterex.voxelpacket.common.interfaces.IChatSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.cv;
import unnamed.lq;
import unnamed.qx;
import unnamed.xv;

public class VoxelPacketChatManager implements IChatHandler
{
	private static final Pattern PLAYER_CHAT = Pattern.compile("<([^>]+)> (.*)");

	private final List<IChatSubscriber> subscribers = new ArrayList<IChatSubscriber>();

	public void Subscribe(IChatSubscriber subscriber)
	{
		subscribers.add(subscriber);
	}

	@Override
	public boolean HandleChatPacket(cv packet)
	{
		String chatMessage = packet.a;
		String senderName = null;
		qx sender = null;
		Matcher playerChat = PLAYER_CHAT.matcher(packet.a);
		if (playerChat.matches())
		{
			senderName = playerChat.group(1);
			chatMessage = playerChat.group(2);
			sender = FindPlayer(senderName);
		}

		boolean cancel = false;
		for (IChatSubscriber subscriber : subscribers)
		{
			cancel |= subscriber.ReceiveChatMessage(packet.a, chatMessage, sender, senderName);
		}
		return cancel;
	}

	private qx FindPlayer(String name)
	{
		xv world = Util.GetMinecraft().e;
		if (world != null)
		{
			for (lq entity : world.A())
			{
				if (entity instanceof qx && name.equals(((qx) entity).bQ))
				{
					return (qx) entity;
				}
			}
		}
		return null;
	}
}
