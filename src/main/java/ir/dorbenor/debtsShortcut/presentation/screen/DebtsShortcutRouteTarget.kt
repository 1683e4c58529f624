package ir.dorbenor.debtsShortcut.presentation.screen

/** A drawer page that a debt shortcut opens (DebtsShortcutScreen's route target). */
data class DrawerItemId(val id: String)

/** A bottom-bar tab that a debt shortcut opens. */
data class BottomNavigationTab(val route: String)

/** The debt type of a pressed shortcut card: the server's type, such as FREEWAY. */
data class DebtType(val type: String)
