// Stand-in for the RongCloud IM SDK 2.x, written for this project: in memory only, it never touches the network.
package io.rong.imkit.emoticon;

/**
 * A tab of the emoticon board. The stand-in's input area has no emoticon board, so none are shown.
 */
public interface IEmoticonTab {
}
