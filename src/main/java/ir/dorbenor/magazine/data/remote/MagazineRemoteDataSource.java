/*
 * Network-side magazine operations: loading all categories or the selected ones, confirming a
 * selection, fetching one article, and liking or disliking it. Seen from Java, each method takes a
 * Continuation and returns either its value or the coroutine suspension marker.
 */
package ir.dorbenor.magazine.data.remote;

import ir.dorbenor.magazine.data.model.ArticleDetailsDto;
import ir.dorbenor.magazine.data.model.MagazineCategoriesDto;
import ir.dorbenor.magazine.domain.usecase.ConfirmSelectedCategoriesParams;
import ir.dorbenor.magazine.domain.usecase.DislikeArticleParams;
import ir.dorbenor.magazine.domain.usecase.GetArticleDetailsParams;
import ir.dorbenor.magazine.domain.usecase.LikeArticleParams;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The magazine calls; each suspends and gives a Result.
 */
public interface MagazineRemoteDataSource {
    /**
     * Success carries only Unit, so the caller learns nothing beyond whether the call worked.
     */
    Object confirmSelectedCategories(ConfirmSelectedCategoriesParams params, Continuation<? super Result<Unit>> continuation);

    Object dislikeArticle(DislikeArticleParams params, Continuation<? super Result<Unit>> continuation);

    /**
     * Shares its DTO type with getSelectedCategories.
     */
    Object getAllCategories(Continuation<? super Result<MagazineCategoriesDto>> continuation);

    Object getArticleDetails(GetArticleDetailsParams params, Continuation<? super Result<ArticleDetailsDto>> continuation);

    Object getSelectedCategories(Continuation<? super Result<MagazineCategoriesDto>> continuation);

    Object likeArticle(LikeArticleParams params, Continuation<? super Result<Unit>> continuation);
}
