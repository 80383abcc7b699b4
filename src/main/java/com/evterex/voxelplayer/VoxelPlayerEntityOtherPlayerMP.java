/*
 * Holds up to three shown chat lines per player, each with a lifetime in ticks, plus a queue of
 * lines waiting for a free slot. addChat fills the shown list or queues the line, removeOldestMsg
 * frees a slot and moves up the oldest waiting line, and updateChatLife stores a counted-down
 * lifetime. chatMessages and chatLife must stay the same length, because their entries are matched
 * by index.
 */
package com.evterex.voxelplayer;

import java.util.LinkedList;

import unnamed.azw;
import unnamed.xv;

/**
 * Entity class of a player other than the user of the application.
 * Created to have an entity with a chat history to support VoxelPacket
 */
public class VoxelPlayerEntityOtherPlayerMP extends azw
{
    public LinkedList waitingMessages = new LinkedList();
    public LinkedList chatMessages = new LinkedList();
    public LinkedList chatLife = new LinkedList();

    public VoxelPlayerEntityOtherPlayerMP(xv world, String name)
    {
        super(world, name);
    }

    public void addChat(String chat)
    {
        if (chatMessages.size() < 3)
        {
            chatMessages.addLast(chat);
            // The shown list drops below three only while waitingMessages is empty, so here the
            // factor is always 1 and the life is bubbleLife * 20.
            int delay = (int) (LiteModVoxelPlayer.bubbleLife*20 * (1 - 0.07*waitingMessages.size()));
            chatLife.addLast(delay);
        }
        else
        {
            waitingMessages.addLast(chat);
        }
    }

    public void removeOldestMsg()
    {
        // LinkedList.removeFirst throws on an empty list; onTick calls this only while chatLife
        // has entries.
        chatMessages.removeFirst();
        chatLife.removeFirst();

        if (waitingMessages.size() > 0)
        {
            chatMessages.addLast(waitingMessages.getFirst());
            waitingMessages.removeFirst();
            // The count is taken after the line is removed from the queue: with bubbleLife 5 and
            // two lines still waiting, the life is 100 * (1 - 0.14) = 86.
            int delay = (int) (LiteModVoxelPlayer.bubbleLife*20 * (1 - 0.07*waitingMessages.size()));
            chatLife.addLast(delay);
        }
    }

    public void updateChatLife(int index, int time)
    {
        chatLife.set(index, time);
    }

    @Override
    public void y()
    {
        super.y();
    }
}
