package ir.dorbenor.core.presentation.util

import androidx.navigation.NavController

// classId selects the caller-specific click behaviour; some callers pass no onClick
class NoRippleClickableAction(private val classId : Int,private val onClick: (()->Any?)?){
    operator fun invoke(){
        this.runClick()
    }
    private fun runClick(){
        when(this.classId){
            // classId 2 expects onClick to return a NavController and pops its back stack; any
            // other return value fails the cast, and a null onClick throws.
            2 -> (this.onClick!!() as NavController).popBackStack()
            // Only these ids tolerate a null onClick.
            11, 15, 16, 17 -> this.onClick?.invoke()
            else -> this.onClick!!()
        }
    }
}
