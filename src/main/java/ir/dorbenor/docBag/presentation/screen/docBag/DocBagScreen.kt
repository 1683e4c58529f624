/*
 * Builds the document bag screen from DocumentBagViewModel. Its state is collected and drawn, its
 * one-shot effects go to DocBagEffectHandler, and every user action returns to it as a
 * DocumentBagContract event through a single dispatcher. A modal bottom sheet holds the gallery
 * picker, and the picked image is uploaded under the state's chooseImageDocKey. DocBagContent
 * draws the list and two dialogs, each shown from a visibility flag in state, so opening, closing
 * and confirming them all go through events.
 */
package ir.dorbenor.docBag.presentation.screen.docBag

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ir.dorbenor.core.presentation.util.collectInLaunchedEffect
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.presentation.widget.button.DorbenorButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.getColor
import ir.dorbenor.docBag.presentation.model.DocumentBagItemUiModel
import ir.dorbenor.docBag.presentation.viewModel.DocumentBagContract
import ir.dorbenor.docBag.presentation.viewModel.DocumentBagViewModel

/**
 * The opened document bag (route DocBagScreen/{password}): one row a document slot of the current
 * car; an empty slot takes an image from the gallery, a filled one can be viewed or deleted.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DocBagScreen(
    viewModel: DocumentBagViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
) {
    val state by viewModel.state.collectAsState()
    val snackBarHostState = remember { SnackbarHostState() }
    // The image sheet starts hidden; this state is handed to DocBagEffectHandler along with the
    // scope and the snackbar host.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    // Keyed on sheetState, so the handler is built once per sheet state rather than on every
    // recomposition.
    val effectHandler = remember(sheetState) { DocBagEffectHandler(scope, snackBarHostState, sheetState) }
    viewModel.effect.collectInLaunchedEffect { effectHandler(it) }
    // Remembered per view model, so child composables get the same lambda across recompositions.
    val dispatcher: (DocumentBagContract.Event) -> Unit = remember(viewModel) { { viewModel.event(it) } }
    // GetContent returns null when the user backs out of the picker. The sheet is closed in either
    // case, and an upload is sent only for a real uri.
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        dispatcher(DocumentBagContract.Event.OnCloseChooseImageBottomSheet)
        // The doc key is read from state when the picker returns, so the upload uses whatever key
        // the state holds at that moment.
        uri?.let { dispatcher(DocumentBagContract.Event.UploadDocumentBagImage(it, state.chooseImageDocKey)) }
    }

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                RTLText(text = "تصویر مدرک")
                DorbenorButton(text = "انتخاب از گالری", modifier = Modifier.fillMaxWidth(), onClick = { pickImage.launch("image/*") })
                CustomTextButton(text = "انصراف", onClick = { dispatcher(DocumentBagContract.Event.OnCloseChooseImageBottomSheet) })
            }
        },
    ) {
        DocBagContent(state = state, onBackPressed = onBackPressed, dispatcher = dispatcher, snackBarHostState = snackBarHostState)
    }
}

/**
 * Holds no state of its own: it draws the given State and turns presses into events, and it takes
 * no view model.
 */
@Composable
fun DocBagContent(
    state: DocumentBagContract.State,
    onBackPressed: () -> Unit,
    dispatcher: (DocumentBagContract.Event) -> Unit,
    snackBarHostState: SnackbarHostState,
) {
    Scaffold(
        backgroundColor = LocalColors.current.iBackgroundColorLight,
        topBar = { SimpleTopBar(title = "کیف مدارک", showBackButton = true, onBackClick = onBackPressed) },
        snackbarHost = { SnackbarHost(snackBarHostState) },
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .padding(padding)
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Each row is keyed by the item's key, which must be unique within the list.
            items(state.docBagItems, key = { it.key }) { DocBagItem(it, dispatcher) }
        }
    }
    val view = state.viewImageDialogData
    // Needs both the visible flag and a url; a visible flag with a null url shows nothing.
    if (view.isVisible && view.url != null) {
        // The image is loaded with the state's authorizationToken, sent as a Bearer Authorization
        // header. Dismissing sends a hide event with a null url and title.
        CustomDialog(
            title = view.title,
            onDismiss = { dispatcher(DocumentBagContract.Event.ToggleViewImageDialogVisibility(null, null, false)) },
            customContent = {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(view.url)
                        .addHeader("Authorization", "Bearer ${state.authorizationToken}").build(),
                    contentDescription = view.title,
                    modifier = Modifier.fillMaxWidth().height(240.dp),
                )
            },
        )
    }
    val delete = state.deleteImageDialogData
    // Shown only when the dialog is visible and has an image id, since the delete event needs that
    // id.
    if (delete.isVisible && delete.id != null) {
        // On confirm, the delete event is sent first, with the id read from this dialog data; then
        // the hide event clears the dialog.
        CustomDialog(
            title = delete.title,
            description = "تصویر این مدرک حذف شود؟",
            onDismiss = { dispatcher(DocumentBagContract.Event.ToggleDeleteImageDialogVisibility(null, null, false)) },
            showConfirmButton = true,
            confirmButtonText = "حذف",
            onConfirm = {
                dispatcher(DocumentBagContract.Event.DeleteDocBagItem(delete.id))
                dispatcher(DocumentBagContract.Event.ToggleDeleteImageDialogVisibility(null, null, false))
            },
        )
    }
}

@Composable
private fun DocBagItem(item: DocumentBagItemUiModel, dispatcher: (DocumentBagContract.Event) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // A blank titleColor falls back to the theme's text color; any other value is converted by
        // getColor.
        RTLText(
            text = item.title,
            modifier = Modifier.weight(1f),
            color = item.titleColor.getColor().takeIf { item.titleColor.isNotBlank() } ?: LocalColors.current.iTextColor,
        )
        // Uploading wins over the other cases, so a slot being uploaded shows only a spinner. A
        // slot without an image offers an upload under its key, and a filled slot offers view and
        // delete.
        when {
            item.isUploading -> CustomLoading(isLoading = true)
            item.image == null -> CustomTextButton(
                text = "بارگذاری",
                onClick = { dispatcher(DocumentBagContract.Event.OnOpenChooseImageBottomSheet(item.key)) },
            )
            else -> {
                // The view dialog receives item.image as its url, and the delete dialog receives
                // item.id.
                CustomTextButton(
                    text = "مشاهده",
                    onClick = { dispatcher(DocumentBagContract.Event.ToggleViewImageDialogVisibility(item.image, item.title, true)) },
                )
                CustomTextButton(
                    text = "حذف",
                    onClick = { dispatcher(DocumentBagContract.Event.ToggleDeleteImageDialogVisibility(item.id, item.title, true)) },
                )
            }
        }
    }
}
