/*
 * Empty marker command with no data; its type alone carries meaning.
 */
package app.navigation.commands;

import com.github.terrakok.cicerone.Command;

public class BackwardCommand implements Command {
}
