/*
 * Drives the document bag screen through one state flow and a one-way queue of effects. On
 * creation it reads "password" from saved state, keeps replacing the item list with each emission
 * of the fetch use case (run on ioDispatcher), and separately stores the first access token. The
 * screen calls event(), which either swaps dialog data in the state or launches coroutines that
 * run the upload or delete use case and then patch the matching item. Messages and bottom sheet
 * commands go out as effects, and failures become a message through the exception mapper.
 */
package ir.dorbenor.docBag.presentation.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.core.data.datasource.DataExceptionMapper
import ir.dorbenor.core.data.datasource.DataExceptionMapperImpl
import ir.dorbenor.core.domain.usecase.GetAuthTokenUseCase
import ir.dorbenor.docBag.domain.usecase.FetchDocumentBagItemsUseCase
import ir.dorbenor.docBag.domain.usecase.SetPasswordUseCase
import ir.dorbenor.docBag.domain.usecase.UploadDocumentBagImageUseCase
import ir.dorbenor.docBag.presentation.viewModel.DocumentBagContract.DeleteImageDialogData
import ir.dorbenor.docBag.presentation.viewModel.DocumentBagContract.Event.OnCloseChooseImageBottomSheet
import ir.dorbenor.docBag.presentation.viewModel.DocumentBagContract.Event.OnOpenChooseImageBottomSheet
import ir.dorbenor.docBag.presentation.viewModel.DocumentBagContract.Event.ToggleDeleteImageDialogVisibility
import ir.dorbenor.docBag.presentation.viewModel.DocumentBagContract.Event.ToggleViewImageDialogVisibility
import ir.dorbenor.docBag.presentation.viewModel.DocumentBagContract.Event.UploadDocumentBagImage
import ir.dorbenor.docBag.presentation.viewModel.DocumentBagContract.ViewImageDialogData
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class DocumentBagViewModel @Inject constructor(
    private val fetchDocumentBagItemsUseCase: FetchDocumentBagItemsUseCase,
    private val uploadDocumentBagImageUseCase: UploadDocumentBagImageUseCase,
    private val deleteDocBagImageUseCase: SetPasswordUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val getAccessTokenUseCase: GetAuthTokenUseCase,
    dataExceptionMapper: DataExceptionMapperImpl,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel(), UnidirectionalViewModel {

    /**
     * Kept under the interface type, yet handleApiFailureResponse casts it back to
     * DataExceptionMapperImpl to reach convertToApiErrorBody.
     */
    private val dataExceptionMapper: DataExceptionMapper = dataExceptionMapper

    private val _mutableState: MutableStateFlow<DocumentBagContract.State> =
        MutableStateFlow(DocumentBagContract.State.EMPTY)
    val state = _mutableState.asStateFlow()

    /**
     * The unlimited buffer means send never suspends. Effects wait in the queue until collected,
     * and receiveAsFlow hands each effect to only one collector.
     */
    private val effectChannel = Channel<DocumentBagContract.Effect>(Channel.UNLIMITED)
    val effect = effectChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // If saved state has no password, nothing is fetched and docBagItems keep the value
            // from State.EMPTY.
            val password = savedStateHandle.get<String>("password") ?: return@launch
            val result = fetchDocumentBagItemsUseCase(password)
                .flowOn(ioDispatcher)
            // Each emission replaces the whole item list, so the last emitted list wins over any
            // earlier edits to docBagItems.
            result.collect { docBagItems ->
                _mutableState.update {
                    it.copy(docBagItems = docBagItems.toImmutableList())
                }
            }
        }
        // Runs alongside the fetch. Both coroutines change state only through update with copy, so
        // neither loses the other's field. first() suspends until the data store emits, and a null
        // token is stored as an empty string.
        viewModelScope.launch {
            _mutableState.update { state ->
                state.copy(
                    authorizationToken = getAccessTokenUseCase.dataStore.accessToken.first().orEmpty()
                )
            }
        }
    }

    /**
     * Changes every item whose key equals the given key, including null against null, and leaves
     * the rest as they are. For example, keys [a, b, a] with key a set isUploading on the first
     * and third items.
     */
    private fun updateDocBagItemIsUploading(key: String?, isUploading: Boolean) {
        _mutableState.update { state ->
            state.copy(
                docBagItems = state.docBagItems.map { docBagItem ->
                    if (docBagItem.key == key) {
                        return@map docBagItem.copy(
                            isUploading = isUploading
                        )
                    } else {
                        return@map docBagItem
                    }
                }.toImmutableList()
            )
        }
    }

    override fun event(obj: Any?) {
        // Any object that is not a DocumentBagContract.Event, including null, makes this cast
        // throw.
        val event = obj as DocumentBagContract.Event
        when (event) {
            is ToggleViewImageDialogVisibility -> {
                // Replaces the whole dialog data object, so hiding the dialog still stores the url
                // and title carried by the event.
                _mutableState.update { state ->
                    state.copy(
                        viewImageDialogData = ViewImageDialogData(
                            url = event.url,
                            title = event.title,
                            isVisible = event.visibility
                        )
                    )
                }
            }

            is ToggleDeleteImageDialogVisibility -> {
                _mutableState.update { state ->
                    state.copy(
                        deleteImageDialogData = DeleteImageDialogData(
                            title = event.title,
                            id = event.id,
                            isVisible = event.visibility
                        )
                    )
                }
            }

            is OnOpenChooseImageBottomSheet -> {
                // The doc key is stored before the effect is sent, so the sheet opens with
                // chooseImageDocKey already set for the later upload.
                viewModelScope.launch {
                    _mutableState.update {
                        it.copy(chooseImageDocKey = event.key)
                    }
                    effectChannel.send(DocumentBagContract.Effect.OpenChooseImageBottomSheet)
                }
            }

            OnCloseChooseImageBottomSheet -> {
                viewModelScope.launch {
                    effectChannel.send(DocumentBagContract.Effect.CloseChooseImageBottomSheet)
                }
            }

            is UploadDocumentBagImage -> {
                val key = event.key
                val uri = event.uri
                viewModelScope.launch {
                    val password = savedStateHandle.get<String>("password") ?: return@launch
                    // The spinner goes on before the suspending call. The saved password is sent
                    // as the subCategory.
                    updateDocBagItemIsUploading(key, true)
                    uploadDocumentBagImageUseCase.invoke(
                        imageUri = uri,
                        category = key,
                        subCategory = password
                    ).onSuccess {
                        // Matches on the key returned by the use case, not on event.key. Only an
                        // item with that returned key gets isUploading cleared and the new id and
                        // image.
                        _mutableState.update { state ->
                            state.copy(
                                docBagItems = state.docBagItems.map { docBagItem ->
                                    if (docBagItem.key == it.key) {
                                        return@map docBagItem.copy(
                                            isUploading = false,
                                            id = it.id,
                                            image = it.image
                                        )
                                    } else {
                                        return@map docBagItem
                                    }
                                }.toImmutableList()
                            )
                        }
                        showToastMessage(it.message)
                    }.onFailure {
                        // On failure the flag is cleared using the key from the event, since no
                        // result key exists.
                        updateDocBagItemIsUploading(key, false)
                        handleApiFailureResponse(it)
                    }
                }
            }

            is DocumentBagContract.Event.DeleteDocBagItem -> {
                viewModelScope.launch {
                    val id = event.id
                    val password = savedStateHandle.get<String>("password") ?: return@launch
                    // Uses the same saved password as the upload.
                    deleteDocBagImageUseCase(id, password).onSuccess {
                        // A deleted item stays in the list. Only its id and image become null, so
                        // its slot can take a new upload.
                        _mutableState.update { state ->
                            state.copy(
                                docBagItems = state.docBagItems.map { docBagItem ->
                                    if (docBagItem.id == id) {
                                        return@map docBagItem.copy(
                                            id = null,
                                            image = null
                                        )
                                    } else {
                                        return@map docBagItem
                                    }
                                }.toImmutableList()
                            )
                        }
                        showToastMessage(it.message)
                    }.onFailure {
                        handleApiFailureResponse(it)
                    }
                }
            }
        }
    }

    fun handleApiFailureResponse(throwable: Throwable) {
        // Throws if an injected mapper is not a DataExceptionMapperImpl, though the constructor
        // parameter type always supplies one.
        val onFailure = dataExceptionMapper as DataExceptionMapperImpl
        // errorMessage may be null, and showToastMessage then sends nothing.
        val errorMessage = onFailure.convertToApiErrorBody(throwable).errorMessage
        showToastMessage(errorMessage)
    }

    fun showToastMessage(msg: String?) {
        viewModelScope.launch {
            effectChannel.send(
                DocumentBagContract.Effect.ShowMessage(
                    msg ?: return@launch
                )
            )
        }
    }

}
