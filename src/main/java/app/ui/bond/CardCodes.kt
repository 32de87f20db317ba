/*
 * Lets the user copy a bond's identifiers from its card. Each copy writes the value into a
 * remembered state, and a LaunchedEffect keyed on that value reruns CopyNameToastCoroutine with
 * the state, context and clipboard. The menu entries and the INN row differ only in where the
 * value comes from.
 */
package app.ui.bond

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bonds.detail.CopyNameToastCoroutine
import app.ixmerex.BondCard
import com.seltaren.garbevo.R
import common.AppIcon
import kotlinx.coroutines.CoroutineScope

/**
 * The card's codes to copy: a menu of the bond's ISIN, MOEX and Bloomberg codes and its name (those
 * it has), and the issuer's INN with the copy icon. A chosen value goes to the clipboard with a
 * toast (CopyNameToastCoroutine).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CardCodes(card: BondCard) {
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val copied = remember { mutableStateOf("") }
    // CopyNameToastCoroutine is passed as the effect's block through an unchecked cast, which the
    // function's suppression covers; a change of copied.value cancels the running block and starts
    // it again.
    LaunchedEffect(copied.value, block = CopyNameToastCoroutine(copied, context, null, clipboard) as suspend CoroutineScope.() -> Unit)
    val info = card.bond?.info
    // Pairs of label resource and value. The name prefers nameRu and falls back to name when
    // nameRu is null or blank, and the filter drops entries with no value, so a bond without a
    // Bloomberg ticker lists one entry fewer.
    val codes = listOf(
        R.string.code_isin to card.isin,
        R.string.code_moex to info?.moexName,
        R.string.code_bloomberg to info?.bloombergTicker,
        R.string.code_name to listOf(info?.nameRu, info?.name).firstOrNull { !it.isNullOrBlank() },
    ).filter { !it.second.isNullOrBlank() }
    var menu by remember { mutableStateOf(false) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box {
            TextButton(onClick = { menu = true }) { Text(stringResource(R.string.copy_codes)) }
            DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
                codes.forEach { (label, value) ->
                    DropdownMenuItem(text = { Text(stringResource(label) + " " + value) }, onClick = {
                        copied.value = value!!
                        menu = false
                    })
                }
            }
        }
        val inn = card.bond?.issuerInfo?.inn
        // The INN row appears only when the issuer has a non-blank INN; a tap copies it the same
        // way as a menu entry.
        if (!inn.isNullOrBlank()) {
            Row(Modifier.clickable { copied.value = inn }.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.code_inn) + " " + inn, style = MaterialTheme.typography.bodyMedium)
                Icon(painterResource(AppIcon.CopyName.iconRes), "copy inn", Modifier.padding(start = 4.dp).size(16.dp))
            }
        }
    }
}
