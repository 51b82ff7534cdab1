package app.navigation.commands;

import o.a.a.h.c_2;

/**
 * Declares no members; it only adds a distinct command type.
 */
public class ForwardCommand implements c_2 {
}
